// Stand-in for the Easemob helpdesk (kefu) SDK client: login, register, logout and the chat manager.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient instance = new ChatClient();
    private final ChatStore store = ChatStore.INSTANCE;
    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return instance;
    }

    /** Delivers the messages that waited for this user. */
    public void login(String user, String pwd, Callback callback) {
        int code = store.login(user);
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, code == 200 ? "User is already logged in" : "Invalid user name");
        }
    }

    public void register(String user, String pwd, Callback callback) {
        if (store.register(user)) {
            callback.onSuccess();
        } else {
            callback.onError(203, "User already exist");
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        store.logout();
        callback.onSuccess();
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
