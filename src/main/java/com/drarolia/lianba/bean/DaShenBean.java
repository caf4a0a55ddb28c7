package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The player's work summary and skills.
 */
public class DaShenBean implements Serializable {
    String isOpen;
    String toDayOrderCount;
    String toDayOrderSum;
    String toWeekOrderSum;
    String toMonthOrderSum;
    List<GameBean> gameList;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getToDayOrderCount() {
        return toDayOrderCount;
    }

    public void setToDayOrderCount(String toDayOrderCount) {
        this.toDayOrderCount = toDayOrderCount;
    }

    public String getToDayOrderSum() {
        return toDayOrderSum;
    }

    public void setToDayOrderSum(String toDayOrderSum) {
        this.toDayOrderSum = toDayOrderSum;
    }

    public String getToWeekOrderSum() {
        return toWeekOrderSum;
    }

    public void setToWeekOrderSum(String toWeekOrderSum) {
        this.toWeekOrderSum = toWeekOrderSum;
    }

    public String getToMonthOrderSum() {
        return toMonthOrderSum;
    }

    public void setToMonthOrderSum(String toMonthOrderSum) {
        this.toMonthOrderSum = toMonthOrderSum;
    }

    public List<GameBean> getGameList() {
        return gameList;
    }

    public void setGameList(List<GameBean> gameList) {
        this.gameList = gameList;
    }
}
