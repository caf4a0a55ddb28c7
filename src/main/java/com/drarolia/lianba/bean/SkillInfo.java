package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One skill of a player: pictures, price and reviews.
 */
public class SkillInfo implements Serializable {
    String gameName;
    String gameArea;
    String remark;
    String happyPrice;
    String totalOrderNum;
    String coreImg;
    String imgOne;
    String imgTwo;
    String imgThree;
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

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHappyPrice() {
        return happyPrice;
    }

    public void setHappyPrice(String happyPrice) {
        this.happyPrice = happyPrice;
    }

    public String getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(String totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public String getCoreImg() {
        return coreImg;
    }

    public void setCoreImg(String coreImg) {
        this.coreImg = coreImg;
    }

    public String getImgOne() {
        return imgOne;
    }

    public void setImgOne(String imgOne) {
        this.imgOne = imgOne;
    }

    public String getImgTwo() {
        return imgTwo;
    }

    public void setImgTwo(String imgTwo) {
        this.imgTwo = imgTwo;
    }

    public String getImgThree() {
        return imgThree;
    }

    public void setImgThree(String imgThree) {
        this.imgThree = imgThree;
    }

    public Evaluate getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Evaluate evaluate) {
        this.evaluate = evaluate;
    }
}
