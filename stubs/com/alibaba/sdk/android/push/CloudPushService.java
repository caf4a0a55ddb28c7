// Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push): registers this device
// under an id kept in SharedPreferences "aliyun_push" and keeps its aliases there; each call answers
// at once through its CommonCallback. No push server is reached: send (the push server's side, called by
// the API stand-in in the same process) delivers a notification as the broadcast described in MessageReceiver.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private Context context;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public void setLogLevel(int logLevel) {
    }

    public void register(Context context, CommonCallback callback) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = prefs();
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", deviceId).commit();
        }
        callback.onSuccess(deviceId);
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (prefs().getString("deviceId", null) == null) {
            callback.onFailed("NOT_REGISTERED", "device not registered");
            return;
        }
        Set<String> aliases = new HashSet<>(prefs().getStringSet("aliases", new HashSet<String>()));
        aliases.add(alias);
        prefs().edit().putStringSet("aliases", aliases).commit();
        callback.onSuccess(alias);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        Set<String> aliases = new HashSet<>(prefs().getStringSet("aliases", new HashSet<String>()));
        aliases.remove(alias);
        prefs().edit().putStringSet("aliases", aliases).commit();
        callback.onSuccess(alias);
    }

    /** Delivers a notification to this process's device when it is bound to the alias; else it goes nowhere. */
    public static void send(String alias, String title, String summary, Map<String, String> extraMap) {
        CloudPushService device = PushServiceFactory.getCloudPushService();
        if (device == null || !device.prefs().getStringSet("aliases", new HashSet<String>()).contains(alias)) return;
        device.context.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION).setPackage(device.context.getPackageName())
                .putExtra("title", title).putExtra("summary", summary).putExtra("extraMap", new JSONObject(extraMap).toString()));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("aliyun_push", Context.MODE_PRIVATE);
    }
}
