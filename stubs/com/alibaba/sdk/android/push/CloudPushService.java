// Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push): registers this device
// under an id kept in SharedPreferences "aliyun_push" and keeps its aliases there; each call answers
// at once through its CommonCallback. No push server is reached: notifications come in as the
// broadcast described in MessageReceiver.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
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

    private SharedPreferences prefs() {
        return context.getSharedPreferences("aliyun_push", Context.MODE_PRIVATE);
    }
}
