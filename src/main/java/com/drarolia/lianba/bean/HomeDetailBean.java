/*
 * Flat profile record with identity, contact details, balance, follower counts and several
 * membership and role flags, every field a string. Only userId, nickName, iconUrl and sex have
 * setters, so the counters, balance and flags are read-only here and come from whatever filled the
 * object.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * The signed-in user's own profile and counters; flags are "1"/"0" strings.
 */
public class HomeDetailBean implements Serializable {
    String userId;
    String nickName;
    String iconUrl;
    String mobile;
    String realname;
    String sex;
    /**
     * The balance and the counters below are strings; parse them before arithmetic and expect null
     * when absent.
     */
    String balance;
    String fans;
    String followCount;
    String visitor;
    String trace;
    String isVip;
    /**
     * vipEnd is a string, so comparing it with the current time requires parsing it in a known
     * format.
     */
    String vipEnd;
    String isValid;
    String isSuperGod;
    String isRecruit;
    String remark;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBalance() {
        return balance;
    }

    public String getFans() {
        return fans;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getTrace() {
        return trace;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getIsSuperGod() {
        return isSuperGod;
    }

    public String getIsRecruit() {
        return isRecruit;
    }

    public String getRemark() {
        return remark;
    }
}
