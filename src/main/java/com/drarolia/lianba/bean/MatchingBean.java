/*
 * Serializable set of matching choices: a game area id, a minimum and a maximum level id, and two
 * further strings named qu and duanwei. Every field is a string with a plain getter and setter.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

public class MatchingBean implements Serializable {


    String gameAreaId;

    /**
     * Minimum and maximum are stored separately, and nothing here checks that they form a valid
     * range.
     */
    String levelMinId;
    String levelMaxId;
    String  qu;
    String duanwei;

    public String getGameAreaId() {
        return gameAreaId;
    }

    public void setGameAreaId(String gameAreaId) {
        this.gameAreaId = gameAreaId;
    }

    public String getLevelMinId() {
        return levelMinId;
    }

    public void setLevelMinId(String levelMinId) {
        this.levelMinId = levelMinId;
    }

    public String getLevelMaxId() {
        return levelMaxId;
    }

    public void setLevelMaxId(String levelMaxId) {
        this.levelMaxId = levelMaxId;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getDuanwei() {
        return duanwei;
    }

    public void setDuanwei(String duanwei) {
        this.duanwei = duanwei;
    }
}
