// Stand-in for the Easemob helpdesk SDK's AgoraMessage: remembers whom the user is chatting with.
package com.hyphenate.chat;

public class AgoraMessage {

    private static String currentChatUsername;

    public static AgoraMessage newAgoraMessage() {
        return new AgoraMessage();
    }

    public void setCurrentChatUsername(String username) {
        currentChatUsername = username;
    }
}
