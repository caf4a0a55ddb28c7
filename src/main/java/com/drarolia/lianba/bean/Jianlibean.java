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
    String brithday;
    String school;
    String education;
    String specialField;
    String expectWorkProv;
    String expectWorkCity;
    String certificate;
    String recruitPositionId;
    String recruitPositionTitle;
    String gameId;
    String expectMinWages;
    String expectMaxWages;
    String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setRealName(String realName) {
        this.realName = realName;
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

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSpecialField() {
        return specialField;
    }

    public void setSpecialField(String specialField) {
        this.specialField = specialField;
    }

    public String getExpectWorkProv() {
        return expectWorkProv;
    }

    public void setExpectWorkProv(String expectWorkProv) {
        this.expectWorkProv = expectWorkProv;
    }

    public String getExpectWorkCity() {
        return expectWorkCity;
    }

    public void setExpectWorkCity(String expectWorkCity) {
        this.expectWorkCity = expectWorkCity;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getRecruitPositionId() {
        return recruitPositionId;
    }

    public void setRecruitPositionId(String recruitPositionId) {
        this.recruitPositionId = recruitPositionId;
    }

    public String getRecruitPositionTitle() {
        return recruitPositionTitle;
    }

    public void setRecruitPositionTitle(String recruitPositionTitle) {
        this.recruitPositionTitle = recruitPositionTitle;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getExpectMinWages() {
        return expectMinWages;
    }

    public void setExpectMinWages(String expectMinWages) {
        this.expectMinWages = expectMinWages;
    }

    public String getExpectMaxWages() {
        return expectMaxWages;
    }

    public void setExpectMaxWages(String expectMaxWages) {
        this.expectMaxWages = expectMaxWages;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
