// Stand-in for Aliyun push's MessageReceiver (com.alibaba.sdk.android.push): a BroadcastReceiver that
// hands a delivered notification to onNotification(context, title, summary, extraMap).
// Broadcast: action "com.alibaba.sdk.android.push.RECEIVE_NOTIFICATION" (ACTION_NOTIFICATION),
// string extras "title", "summary" and "extraMap" (a JSON object of string values, e.g. {"type":"5","data":"..."}).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.RECEIVE_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_NOTIFICATION.equals(intent.getAction())) {
            return;
        }
        Map<String, String> extraMap = new HashMap<>();
        String extra = intent.getStringExtra("extraMap");
        if (extra != null && extra.length() > 0) {
            try {
                JSONObject json = new JSONObject(extra);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extraMap.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        onNotification(context, intent.getStringExtra("title"), intent.getStringExtra("summary"), extraMap);
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);
}
