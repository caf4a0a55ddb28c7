// Stand-in for the Easemob IM SDK push type (named only in PushListener.onError).
package com.hyphenate.push;

public enum EMPushType {
    NORMAL
}
