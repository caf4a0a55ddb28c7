/*
 * Holds the full detail of one order: the placing user and the accepting player, the game and
 * level range, service terms, the amount and discount, and the coupon as a nested Coupons object.
 * Identity, game, type and createTime fields have setters. The accepting side, state, service,
 * money and coupon fields have only getters, so they are set only from inside this package or by
 * reflection.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * An order with both sides and the coupon used; a-prefixed fields are the accepting player.
 */
public class OrderDetailBean implements Serializable {
    String orderId;
    /**
     * orderNO is a separate field from orderId and, unlike it, has no setter.
     */
    String orderNO;
    String userId;
    String nickname;
    String iconUrl;
    String acceptUserId;
    String anickname;
    String aiconUrl;
    String gameName;
    String gameAreaName;
    String currentGameLevelName;
    String targetGameLevelName;
    int type;
    int state;
    /**
     * Service terms and both amounts are Strings, so any price arithmetic must parse them first
     * and must cope with null.
     */
    String serviceType;
    String serviceCount;
    String servicePrice;
    String number;
    String discountNumber;
    /**
     * Starts as null until it is set, so check it before reading name or discountAmount. Standard
     * Java serialization of this bean also needs Coupons to be Serializable, which it is.
     */
    Coupons coupons;
    String createTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public String getAnickname() {
        return anickname;
    }

    public String getAiconUrl() {
        return aiconUrl;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getNumber() {
        return number;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    /**
     * Returns the held object, not a copy, so calling setName on the result changes this detail's
     * coupon.
     */
    public Coupons getCoupons() {
        return coupons;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The coupon used; discountAmount is in hundredths.
     */
    public static class Coupons implements Serializable {
        String name;
        /**
         * Nothing here parses the value, so converting it is left to callers; a value of "1250"
         * stands for 12.50.
         */
        String discountAmount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }
    }
}
