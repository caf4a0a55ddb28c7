// Stand-in for the Easemob IM SDK client; it shares the process's one chat store with ChatClient.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient instance = new EMClient();
    private final ChatStore store = ChatStore.INSTANCE;
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final EMTranslationManager translationManager = new EMTranslationManager();

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * The password is ignored here; the Easemob SDK checks it on the server and answers
     * asynchronously.
     */
    public void login(String user, String pwd, EMCallBack callback) {
        int code = store.login(user);
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, code == 200 ? "User is already logged in" : "Invalid user name");
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        store.logout();
        callback.onSuccess();
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMTranslationManager translationManager() {
        return translationManager;
    }
}
