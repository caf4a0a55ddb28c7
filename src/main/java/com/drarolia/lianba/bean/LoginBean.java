/*
 * Record of a user with id, token, name, mobile number, avatar and an int sex. token and mobile
 * have no setters and keep whatever value they were filled with.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * The signed-in user as returned by login; token is sent back on every request.
 */
public class LoginBean implements Serializable {
    String userId;
    String token;
    String nickname;
    String mobile;
    String iconUrl;
    /**
     * Stored as an int here, while records such as FangkeBean and HomeDetailBean keep sex as a
     * string, so copying between them needs a conversion.
     */
    int sex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
