// Stand-in for the Easemob IM SDK user profile.
package com.hyphenate.chat;

public class EMUserInfo {

    private String userId;
    private String nickname;
    private String avatarUrl;
    private String phoneNumber;
    private int gender;

    public EMUserInfo() {
    }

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Phone and gender have no getters here, unlike Easemob's getPhoneNumber and getGender.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
