/*
 * Serializable record for one game: an id, a type, a name and three price strings, plus a list of
 * LevelBean levels and a list of YouxiAreaBean areas. The nested lists carry the deeper structure,
 * since each level holds its own sub-level list and each area its own sub-areas. As a result, the
 * whole tree serializes as one object.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class YouxiInfo implements Serializable {
    String gameId;
    String gameType;
    /**
     * Prices are kept as strings, so callers parse them before doing arithmetic.
     */
    String happyPrice;
    String trainPrice;
    String gameName;
    String levelPrice;
    /**
     * Declared as ArrayList rather than List, so callers of the setter must pass an ArrayList.
     */
    ArrayList<LevelBean> levelList;
    /**
     * Top-level areas only; sub-areas sit inside each entry's area2List.
     */
    ArrayList<YouxiAreaBean> areaList;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getHappyPrice() {
        return happyPrice;
    }

    public void setHappyPrice(String happyPrice) {
        this.happyPrice = happyPrice;
    }

    public String getTrainPrice() {
        return trainPrice;
    }

    public void setTrainPrice(String trainPrice) {
        this.trainPrice = trainPrice;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getLevelPrice() {
        return levelPrice;
    }

    public void setLevelPrice(String levelPrice) {
        this.levelPrice = levelPrice;
    }


    public ArrayList<LevelBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(ArrayList<LevelBean> levelList) {
        this.levelList = levelList;
    }

    public ArrayList<YouxiAreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(ArrayList<YouxiAreaBean> areaList) {
        this.areaList = areaList;
    }


}
