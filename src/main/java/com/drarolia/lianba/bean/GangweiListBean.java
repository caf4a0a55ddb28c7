/*
 * Flat record of one listing: the publisher's identity and avatar, company and position names,
 * wage and age bounds, sex, education, certificate requirement and work location, all as strings.
 * Only userId, iconUrl and sex can be set; the other fields are read-only here.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A published recruitment.
 */
public class GangweiListBean implements Serializable {
    String userId;
    String publishName;
    String iconUrl;
    String companyName;
    String recruitPositionName;
    /**
     * The wage bounds are separate strings with no check that min is not above max, so display or
     * comparison code must parse and order them itself.
     */
    String minWages;
    String maxWages;
    /**
     * The age bounds follow the same pattern: two strings that the caller parses before comparing.
     */
    String minAge;
    String maxAge;
    String sex;
    String education;
    String needCertificate;
    /**
     * City and district are held separately and must be joined by the caller.
     */
    String workCity;
    String workDistrict;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPublishName() {
        return publishName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRecruitPositionName() {
        return recruitPositionName;
    }

    public String getMinWages() {
        return minWages;
    }

    public String getMaxWages() {
        return maxWages;
    }

    public String getMinAge() {
        return minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEducation() {
        return education;
    }

    public String getNeedCertificate() {
        return needCertificate;
    }

    public String getWorkCity() {
        return workCity;
    }

    public String getWorkDistrict() {
        return workDistrict;
    }
}
