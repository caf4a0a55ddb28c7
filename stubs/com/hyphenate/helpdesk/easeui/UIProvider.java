// Stand-in for the Easemob helpdesk easeui UIProvider: holds the app's nick/avatar provider for chat rows.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UIProvider {

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private static final UIProvider instance = new UIProvider();
    private UserProfileProvider userProfileProvider;

    public static UIProvider getInstance() {
        return instance;
    }

    public void setUserProfileProvider(UserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    /** Lets the provider fill a chat row; does nothing without one. */
    public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
        if (userProfileProvider != null) {
            userProfileProvider.setNickAndAvatar(context, message, userAvatarView, usernickView);
        }
    }
}
