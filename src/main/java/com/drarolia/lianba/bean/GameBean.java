package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One game skill of a player; isOpen "1" means taking orders.
 */
public class GameBean implements Serializable {
    String gameId;
    String gameName;
    String type;
    String levelName;
    String happyPrice;
    String isOpen;
    String skillId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getHappyPrice() {
        return happyPrice;
    }

    public void setHappyPrice(String happyPrice) {
        this.happyPrice = happyPrice;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
}
