/*
 * Card record for one user with two name fields, avatar, sex, remark, an accept count, membership
 * data, two flags and a list of GameBean entries. Identity, both names, avatar, sex and hasFollow
 * can be set; the rest are read-only here.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A player card with the games the player serves.
 */
public class HomeSuperGod implements Serializable {
    String userId;
    /**
     * nickName and name are distinct fields; which one is shown is up to the caller.
     */
    String nickName;
    String name;
    String iconUrl;
    String sex;
    String remark;
    /**
     * The count is held as a string, so parse it before comparing.
     */
    String accpetNum;
    String isVip;
    int vipLevel;
    /**
     * Primitive booleans read as false when absent.
     */
    boolean hasFollow;
    boolean guildMember;
    /**
     * May be null; each GameBean carries its own open flag and price.
     */
    List<GameBean> gameList;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRemark() {
        return remark;
    }

    public String getAccpetNum() {
        return accpetNum;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getVipLevel() {
        return vipLevel;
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

    public List<GameBean> getGameList() {
        return gameList;
    }
}
