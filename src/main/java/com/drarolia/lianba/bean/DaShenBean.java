/*
 * Read-only snapshot of a status flag, an order count, three order sums and a list of GameBean
 * entries. No setters exist, so every field is filled from outside.
 */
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
    /**
     * May be null when absent; each element is a GameBean with its own open flag.
     */
    List<GameBean> gameList;

    public String getIsOpen() {
        return isOpen;
    }

    public String getToDayOrderCount() {
        return toDayOrderCount;
    }

    public String getToDayOrderSum() {
        return toDayOrderSum;
    }

    public String getToWeekOrderSum() {
        return toWeekOrderSum;
    }

    public String getToMonthOrderSum() {
        return toMonthOrderSum;
    }

    public List<GameBean> getGameList() {
        return gameList;
    }
}
