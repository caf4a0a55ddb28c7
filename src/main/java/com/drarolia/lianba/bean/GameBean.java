/*
 * Describes one game entry with ids, name, type, level, price and an open flag, all held as
 * strings. Only gameName and type can be set.
 */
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
    /**
     * Kept as a string, so it must be parsed before any numeric use.
     */
    String happyPrice;
    String isOpen;
    String skillId;

    public String getGameId() {
        return gameId;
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

    public String getHappyPrice() {
        return happyPrice;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getSkillId() {
        return skillId;
    }
}
