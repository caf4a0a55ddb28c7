/*
 * One entry in a list of conversations: the other user's id, name and avatar, the message text and
 * a long timestamp, with every field settable.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * The last chat message with one user; time is in milliseconds.
 */
public class LIshiMessageBean implements Serializable {
    String userId;
    String nickName;
    String imgUrl;
    String msg;
    /**
     * A primitive long, so entries can be ordered by plain numeric comparison; it reads 0 when
     * unset.
     */
    long time;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
