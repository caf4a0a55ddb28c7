/*
 * Holds one review with the reviewer's nickname and icon. score and remark are read-only; the
 * other fields have setters.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One review left on a player.
 */
public class PinglunBean implements Serializable {
    String nickname;
    String iconUrl;
    /**
     * score is a String, so averaging it or drawing stars needs parsing first, and null or
     * non-numeric text is the caller's to handle.
     */
    String score;
    String remark;
    String createTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
