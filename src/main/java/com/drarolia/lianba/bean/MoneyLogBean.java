/*
 * Holds one wallet log entry as package-private fields read through getters. Only type and
 * createTime have setters, so the other values can be set only from inside this package or by
 * reflection.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One wallet log row; type 0 is a top-up.
 */
public class MoneyLogBean implements Serializable {
    String orderNo;
    String number;
    String moneyNumber;
    /**
     * An int defaults to 0, so an entry whose type was never set reads as a top-up.
     */
    int type;
    int sourceType;
    String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getNumber() {
        return number;
    }

    public String getMoneyNumber() {
        return moneyNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
