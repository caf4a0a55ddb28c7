// Stand-in for the Easemob helpdesk easeui SmileUtils. No emoji images are shipped, so codes stay text; "<br />" becomes a line break.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class SmileUtils {

    public static Spannable getSmiledText(Context context, String text) {
        return new SpannableString(text.replace("<br />", "\n"));
    }
}
