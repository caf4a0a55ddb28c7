// Stand-in for the Easemob helpdesk SDK: conversations, sending and incoming-message listeners.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;

public class ChatManager {

    /** Receives the messages delivered to the logged-in user. */
    public interface MessageListener {
        void onMessage(List<Message> msgs);
    }

    private final ChatStore store = ChatStore.INSTANCE;

    ChatManager() {
    }

    /** The local conversation with username, created when absent. */
    public Conversation getConversation(String username) {
        return store.conversation(store.dbUser, username);
    }

    public boolean clearConversation(String username) {
        return store.clear(username);
    }

    public void sendMessage(Message message, Callback callback) {
        if (store.send(message)) {
            callback.onSuccess();
        } else {
            callback.onError(201, "User is not logged in");
        }
    }

    public void addMessageListener(MessageListener listener) {
        store.listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        store.listeners.remove(listener);
    }
}
