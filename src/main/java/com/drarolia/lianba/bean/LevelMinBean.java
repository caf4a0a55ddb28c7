/*
 * Serializable sub-level record with a price, a number, a name and an id, all strings with plain
 * accessors; LevelBean holds a list of these. No constructor is declared, so the default one
 * leaves every field null until it is set.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

public class LevelMinBean implements Serializable {
    /**
     * Price is stored as text; nothing here parses or validates it.
     */
    String gameMinLevelPrice;
    String gameMinLevelNumber;
    String gameMinLevelName;
    String gameMinLevelId;

    public String getGameMinLevelPrice() {
        return gameMinLevelPrice;
    }

    public void setGameMinLevelPrice(String gameMinLevelPrice) {
        this.gameMinLevelPrice = gameMinLevelPrice;
    }

    public String getGameMinLevelId() {
        return gameMinLevelId;
    }

    public void setGameMinLevelId(String gameMinLevelId) {
        this.gameMinLevelId = gameMinLevelId;
    }

    public String getGameMinLevelName() {
        return gameMinLevelName;
    }

    public void setGameMinLevelName(String gameMinLevelName) {
        this.gameMinLevelName = gameMinLevelName;
    }

    public String getGameMinLevelNumber() {
        return gameMinLevelNumber;
    }

    public void setGameMinLevelNumber(String gameMinLevelNumber) {
        this.gameMinLevelNumber = gameMinLevelNumber;
    }
}
