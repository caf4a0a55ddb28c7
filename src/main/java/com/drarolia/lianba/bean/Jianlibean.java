/*
 * Flat record of one resume with identity, personal details, education, expected work place and
 * wage range, a position id and title, a game id and a remark, all strings. Only userId, iconUrl
 * and sex have setters; the rest are read-only here.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A resume.
 */
public class Jianlibean implements Serializable {
    String id;
    String userId;
    String realName;
    String iconUrl;
    String sex;
    /**
     * The birthday is a string, so any age computed from it needs parsing.
     */
    String brithday;
    String school;
    String education;
    String specialField;
    /**
     * Province and city are separate strings that the caller joins.
     */
    String expectWorkProv;
    String expectWorkCity;
    String certificate;
    /**
     * Position id and title are stored side by side, so the title can be shown without a lookup by
     * id.
     */
    String recruitPositionId;
    String recruitPositionTitle;
    String gameId;
    /**
     * The expected wages are two strings with no ordering check between them.
     */
    String expectMinWages;
    String expectMaxWages;
    String remark;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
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

    public String getBrithday() {
        return brithday;
    }

    public String getSchool() {
        return school;
    }

    public String getEducation() {
        return education;
    }

    public String getSpecialField() {
        return specialField;
    }

    public String getExpectWorkProv() {
        return expectWorkProv;
    }

    public String getExpectWorkCity() {
        return expectWorkCity;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getRecruitPositionId() {
        return recruitPositionId;
    }

    public String getRecruitPositionTitle() {
        return recruitPositionTitle;
    }

    public String getGameId() {
        return gameId;
    }

    public String getExpectMinWages() {
        return expectMinWages;
    }

    public String getExpectMaxWages() {
        return expectMaxWages;
    }

    public String getRemark() {
        return remark;
    }
}
