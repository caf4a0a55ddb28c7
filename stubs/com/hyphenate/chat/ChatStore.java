// Stand-in for the Easemob chat server and local message store: one in-memory store shared by the process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class ChatStore {

    static final ChatStore INSTANCE = new ChatStore();

    /** Logged-in user, null when logged out. */
    String currentUser;
    /** Owner of the local conversations: the last user that logged in. */
    String dbUser;
    final Set<String> accounts = new HashSet<>();
    final Map<String, EMUserInfo> userInfos = new HashMap<>();
    final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Messages waiting for their addressee's next login. */
    final Map<String, List<Message>> pending = new HashMap<>();
    final List<ChatManager.MessageListener> listeners = new CopyOnWriteArrayList<>();

    /** Returns 0, or an error code: 101 empty name, 200 another user is logged in. */
    int login(String user) {
        List<Message> arrived;
        synchronized (this) {
            if (user == null || user.isEmpty()) {
                return 101;
            }
            if (currentUser != null && !currentUser.equals(user)) {
                return 200;
            }
            currentUser = user;
            dbUser = user;
            accounts.add(user);
            arrived = pending.remove(user);
            if (arrived == null) {
                return 0;
            }
            for (Message m : arrived) {
                conversation(user, m.from).messages.add(m);
            }
        }
        notifyListeners(arrived);
        return 0;
    }

    synchronized void logout() {
        currentUser = null;
    }

    /** Returns false when the account already exists. */
    synchronized boolean register(String user) {
        return accounts.add(user);
    }

    /** Returns false when nobody is logged in. */
    boolean send(Message message) {
        Message copy;
        synchronized (this) {
            if (currentUser == null) {
                return false;
            }
            message.from = currentUser;
            conversation(currentUser, message.to).messages.add(message);
            copy = message.receivedCopy();
            if (!message.to.equals(currentUser)) {
                List<Message> box = pending.get(message.to);
                if (box == null) {
                    box = new ArrayList<>();
                    pending.put(message.to, box);
                }
                box.add(copy);
                return true;
            }
            conversation(currentUser, message.from).messages.add(copy);
        }
        notifyListeners(Collections.singletonList(copy));
        return true;
    }

    synchronized Conversation conversation(String owner, String peer) {
        Map<String, Conversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<>();
            conversations.put(owner, own);
        }
        Conversation c = own.get(peer);
        if (c == null) {
            c = new Conversation();
            own.put(peer, c);
        }
        return c;
    }

    synchronized boolean clear(String peer) {
        Map<String, Conversation> own = conversations.get(dbUser);
        return own != null && own.remove(peer) != null;
    }

    private void notifyListeners(List<Message> messages) {
        for (ChatManager.MessageListener l : listeners) {
            l.onMessage(new ArrayList<>(messages));
        }
    }
}
