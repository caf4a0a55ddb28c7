/*
 * Holds the profile shown for one accepting player: identity, sex, a remark, four picture fields
 * and an Evaluate object. The identity fields and sex have setters. The remark, the pictures and
 * evaluate are read-only outside this package.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A player who accepted a matching order.
 */
public class PipeiBean implements Serializable {
    String userId;
    /**
     * Spelled nickName here, unlike nickname in the other beans, so anything that matches field
     * names must use this exact spelling.
     */
    String nickName;
    String iconUrl;
    /**
     * An int defaults to 0, so an unset sex reads the same as an explicit 0.
     */
    int sex;
    String remark;
    String coreImg;
    String imgOne;
    String imgTwo;
    String imgThree;
    /**
     * Standard Java serialization of this bean also needs Evaluate to be Serializable. The
     * reference stays null until it is set.
     */
    Evaluate evaluate;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRemark() {
        return remark;
    }

    public String getCoreImg() {
        return coreImg;
    }

    public String getImgOne() {
        return imgOne;
    }

    public String getImgTwo() {
        return imgTwo;
    }

    public String getImgThree() {
        return imgThree;
    }

    public Evaluate getEvaluate() {
        return evaluate;
    }
}
