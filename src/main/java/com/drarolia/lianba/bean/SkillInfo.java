/*
 * Holds one skill's listing: game and area, a remark, price and order count, four picture fields
 * and an Evaluate object. Only gameName has a setter, so the rest are set from inside this package
 * or by reflection.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One skill of a player: pictures, price and reviews.
 */
public class SkillInfo implements Serializable {
    String gameName;
    String gameArea;
    String remark;
    /**
     * Price and order count are Strings, so they must be parsed before any sum or comparison.
     */
    String happyPrice;
    String totalOrderNum;
    /**
     * coreImg plus three numbered picture slots; each of them stays null until it is set.
     */
    String coreImg;
    String imgOne;
    String imgTwo;
    String imgThree;
    /**
     * Serializing this bean the standard Java way also requires Evaluate to be Serializable.
     */
    Evaluate evaluate;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameArea() {
        return gameArea;
    }

    public String getRemark() {
        return remark;
    }

    public String getHappyPrice() {
        return happyPrice;
    }

    public String getTotalOrderNum() {
        return totalOrderNum;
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
