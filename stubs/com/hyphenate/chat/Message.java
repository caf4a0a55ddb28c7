// Stand-in for the Easemob helpdesk SDK message: a text or image message between two IM ids.
package com.hyphenate.chat;

import java.io.File;

public class Message {

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Type {
        TXT, IMAGE
    }

    String from;
    String to;
    Type type;
    EMMessageBody body;
    long msgTime;
    Direct direct = Direct.SEND;

    private Message(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
    }

    public static Message createTxtSendMessage(String content, String toChatUsername) {
        return new Message(Type.TXT, new EMTextMessageBody(content), toChatUsername);
    }

    /**
     * sendOriginalImage is ignored here; in the SDK it chooses between sending the full image and
     * a compressed one.
     */
    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String toChatUsername) {
        return new Message(Type.IMAGE, new EMImageMessageBody(new File(filePath)), toChatUsername);
    }

    /** The addressee's copy. */
    Message receivedCopy() {
        Message m = new Message(type, body, to);
        m.from = from;
        m.msgTime = msgTime;
        m.direct = Direct.RECEIVE;
        return m;
    }

    public Direct direct() {
        return direct;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody body() {
        return body;
    }

    public long messageTime() {
        return msgTime;
    }
}
