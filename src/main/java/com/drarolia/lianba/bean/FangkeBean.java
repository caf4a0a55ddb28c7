/*
 * Row describing one user in a visitor list: identity, avatar, sex and membership strings, a
 * numeric level, a visit time and two flags. The identity fields and hasFollow can be changed in
 * place; the rest are read-only here.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A visitor row.
 */
public class FangkeBean implements Serializable {
    String userId;
    String nickname;
    String iconUrl;
    String sex;
    /**
     * A string flag, while vipLevel beside it is an int, so the two are checked in different ways.
     */
    String isVip;
    int vipLevel;
    String vistTime;
    /**
     * Primitive booleans default to false when absent; setHasFollow lets this row be updated in
     * place.
     */
    boolean hasFollow;
    boolean guildMember;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVistTime() {
        return vistTime;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public boolean isGuildMember() {
        return guildMember;
    }
}
