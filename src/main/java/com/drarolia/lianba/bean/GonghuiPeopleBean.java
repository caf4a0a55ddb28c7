/*
 * One member row: user id, name and avatar can be set, plus two role flags, of which owner can be
 * set and manage is read-only here.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A guild member.
 */
public class GonghuiPeopleBean implements Serializable {
    String userId;
    String nickname;
    String iconUrl;
    /**
     * Both flags are primitive booleans, so missing values read as false, and nothing here stops a
     * row from having both true.
     */
    boolean owner;
    boolean manage;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isManage() {
        return manage;
    }
}
