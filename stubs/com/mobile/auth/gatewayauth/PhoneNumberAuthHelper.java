// Stand-in for Aliyun one-key login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper). It never
// issues a token: the environment check answers false, and getLoginToken answers through
// onTokenFailed, posted to the main thread, with {"code":"600011","msg":"one-key login not available"}.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private PnsReporter reporter = new PnsReporter();

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String authSDKInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        final String json;
        try {
            json = new JSONObject().put("code", "600011").put("msg", "one-key login not available").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onTokenFailed(json);
            }
        });
    }

    public void quitLoginPage() {
        // No login page is ever shown.
    }
}
