/*
 * Serializable level entry with a number, an id, a name, a price, an int icon and a nested list of
 * LevelMinBean sub-levels. Three constructors fill different subsets of fields through the setters
 * and leave the rest null or 0. The no-argument constructor leaves every field unset.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

public class LevelBean implements Serializable {

    String gameLevelNumber;
    String gameLevelId;
    String gameLevelName;
    String gameLevelPrice;
    /**
     * Primitive int, unlike the string fields, so it reads 0 rather than null when no constructor
     * sets it.
     */
    int icon;
    List<LevelMinBean>levelMinList;

    public String getGameLevelPrice() {
        return gameLevelPrice;
    }

    public void setGameLevelPrice(String gameLevelPrice) {
        this.gameLevelPrice = gameLevelPrice;
    }

    /**
     * Sets name and id only; icon stays 0, and price, number and sub-level list stay null.
     */
    public LevelBean(String gameLevelName, String gameLevelId) {
       setGameLevelName(gameLevelName);
       setGameLevelId(gameLevelId);
    }

    /**
     * Sets name and icon only; id, number, price and sub-levels stay null.
     */
    public LevelBean(String gameLevelName, int icon) {
        setGameLevelName(gameLevelName);
       setIcon(icon);
    }


    /**
     * Same as the name-and-icon form, with a price string added; id and number still stay null.
     */
    public LevelBean(String gameLevelName, int icon, String gameLevelPrice) {
        setGameLevelName(gameLevelName);
        setIcon(icon);
        setGameLevelPrice(gameLevelPrice);
    }

    /**
     * Leaves every field null or 0 until the setters are called.
     */
    public LevelBean() {

    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getGameLevelName() {
        return gameLevelName;
    }

    public void setGameLevelName(String gameLevelName) {
        this.gameLevelName = gameLevelName;
    }


    public List<LevelMinBean> getLevelMinList() {
        return levelMinList;
    }

    public void setLevelMinList(List<LevelMinBean> levelMinList) {
        this.levelMinList = levelMinList;
    }

    public String getGameLevelNumber() {
        return gameLevelNumber;
    }

    public void setGameLevelNumber(String gameLevelNumber) {
        this.gameLevelNumber = gameLevelNumber;
    }

    public String getGameLevelId() {
        return gameLevelId;
    }

    public void setGameLevelId(String gameLevelId) {
        this.gameLevelId = gameLevelId;
    }
}
