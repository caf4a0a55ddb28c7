/*
 * Serializable area node with a name, an id and an area2List of further YouxiAreaBean entries, so
 * areas nest as a tree. Nothing here limits how deep that nesting goes.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class YouxiAreaBean implements Serializable {
    String gameAreaName;
    String gameAreaId;
    /**
     * Same type as the enclosing bean; code walking the tree must stop where this is null or
     * empty.
     */
    ArrayList<YouxiAreaBean> area2List;

    public String getGameAreaName() {
        return gameAreaName;
    }

    public void setGameAreaName(String gameAreaName) {
        this.gameAreaName = gameAreaName;
    }



    public ArrayList<YouxiAreaBean> getArea2List() {
        return area2List;
    }

    public void setArea2List(ArrayList<YouxiAreaBean> area2List) {
        this.area2List = area2List;
    }

    public String getGameAreaId() {
        return gameAreaId;
    }

    public void setGameAreaId(String gameAreaId) {
        this.gameAreaId = gameAreaId;
    }
}
