// Stand-in for the Easemob IM SDK user-info manager: profiles kept in the process's chat store.
package com.hyphenate.chat;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {

    private final ChatStore store = ChatStore.INSTANCE;

    EMUserInfoManager() {
    }

    /** Saves the logged-in user's profile; answers with it as JSON. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        String json;
        synchronized (store) {
            if (store.currentUser == null) {
                json = null;
            } else {
                info.setUserId(store.currentUser);
                store.userInfos.put(store.currentUser, info);
                json = new Gson().toJson(info);
            }
        }
        if (json == null) {
            callback.onError(201, "User is not logged in");
        } else {
            callback.onSuccess(json);
        }
    }

    /** Profiles of the given users that have published one. */
    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        Map<String, EMUserInfo> found = new HashMap<>();
        synchronized (store) {
            for (String id : userIds) {
                EMUserInfo info = store.userInfos.get(id);
                if (info != null) {
                    found.put(id, info);
                }
            }
        }
        callback.onSuccess(found);
    }
}
