/*
 * Holds one entry of the order list as package-private fields with getters. The identity, display
 * and game fields, plus type and createTime, have setters. acceptUserId, number, state and
 * updateTime have only getters, so they can be set only from inside this package or by reflection.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * An order row in the order list.
 */
public class OrderBean implements Serializable {
    String orderId;
    String userId;
    String acceptUserId;
    String nickname;
    String iconUrl;
    String gameName;
    String gameAreaName;
    String currentGameLevelName;
    String targetGameLevelName;
    /**
     * The amount is a String, so callers must parse it before any arithmetic and must handle null
     * or non-numeric text themselves.
     */
    String number;
    /**
     * type and state are ints that default to 0, so a value that was never set cannot be told
     * apart from an explicit 0.
     */
    int type;
    int state;
    /**
     * Times are kept as Strings in whatever form they were supplied; nothing here parses or checks
     * them.
     */
    String createTime;
    String updateTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameAreaName() {
        return gameAreaName;
    }

    public void setGameAreaName(String gameAreaName) {
        this.gameAreaName = gameAreaName;
    }

    public String getCurrentGameLevelName() {
        return currentGameLevelName;
    }

    public void setCurrentGameLevelName(String currentGameLevelName) {
        this.currentGameLevelName = currentGameLevelName;
    }

    public String getTargetGameLevelName() {
        return targetGameLevelName;
    }

    public void setTargetGameLevelName(String targetGameLevelName) {
        this.targetGameLevelName = targetGameLevelName;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
