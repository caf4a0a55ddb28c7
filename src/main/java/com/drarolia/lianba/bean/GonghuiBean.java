/*
 * Describes one guild: identity and description, two count strings, an integer status, two role
 * flags, the owner's profile as a nested UserInfo, and a member list of LoginBean entries. Only
 * owner can be set on the outer class; the nested UserInfo has setters for all three of its
 * fields.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's guild; status 0 pending, 1 active, 2 rejected.
 */
public class GonghuiBean implements Serializable {
    String id;
    String guildName;
    String logoUrl;
    String remark;
    /**
     * Both counts are strings, so parse them before arithmetic.
     */
    String coinNum;
    String totalNum;
    /**
     * A primitive int, so a value absent from the source reads as 0, the same as an explicit 0.
     */
    int status;
    /**
     * The owner and manager flags are separate primitives, and both default to false when absent.
     */
    boolean owner;
    boolean manager;
    UserInfo userInfo;
    /**
     * Elements are LoginBean instances; the list is null when not filled.
     */
    List<LoginBean> members;

    public String getId() {
        return id;
    }

    public String getGuildName() {
        return guildName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isManager() {
        return manager;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<LoginBean> getMembers() {
        return members;
    }

    /**
     * The guild owner.
     */
    public static class UserInfo implements Serializable {
        String userId;
        String nickname;
        String iconUrl;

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
    }
}
