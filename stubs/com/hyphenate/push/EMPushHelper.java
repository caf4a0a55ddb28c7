// Stand-in for the Easemob IM SDK push helper. There is no vendor push here, so the listener is ignored.
package com.hyphenate.push;

public class EMPushHelper {

    private static final EMPushHelper instance = new EMPushHelper();

    public static EMPushHelper getInstance() {
        return instance;
    }

    public void setPushListener(PushListener pushListener) {
    }
}
