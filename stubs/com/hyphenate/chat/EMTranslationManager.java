// Stand-in for the Easemob IM SDK translation manager; it keeps nothing, so logout has nothing to drop.
package com.hyphenate.chat;

public class EMTranslationManager {

    EMTranslationManager() {
    }

    public void logout() {
    }
}
