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
    String minWages;
    String maxWages;
    String minAge;
    String maxAge;
    String sex;
    String education;
    String needCertificate;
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

    public void setPublishName(String publishName) {
        this.publishName = publishName;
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

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRecruitPositionName() {
        return recruitPositionName;
    }

    public void setRecruitPositionName(String recruitPositionName) {
        this.recruitPositionName = recruitPositionName;
    }

    public String getMinWages() {
        return minWages;
    }

    public void setMinWages(String minWages) {
        this.minWages = minWages;
    }

    public String getMaxWages() {
        return maxWages;
    }

    public void setMaxWages(String maxWages) {
        this.maxWages = maxWages;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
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

    public void setEducation(String education) {
        this.education = education;
    }

    public String getNeedCertificate() {
        return needCertificate;
    }

    public void setNeedCertificate(String needCertificate) {
        this.needCertificate = needCertificate;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkDistrict() {
        return workDistrict;
    }

    public void setWorkDistrict(String workDistrict) {
        this.workDistrict = workDistrict;
    }
}
