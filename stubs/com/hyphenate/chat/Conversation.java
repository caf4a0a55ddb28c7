// Stand-in for the Easemob helpdesk SDK: the local messages exchanged with one peer.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    final List<Message> messages = new ArrayList<>();

    /** Oldest first; a copy. */
    public List<Message> getAllMessages() {
        synchronized (ChatStore.INSTANCE) {
            return new ArrayList<>(messages);
        }
    }
}
