/*
 * Coupon record held entirely as strings, including the amount and the end time. Any arithmetic or
 * date comparison needs the caller to parse them first; only name can be set.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A coupon; discountAmount is in hundredths, enableType holds bit flags.
 */
public class CouponBean implements Serializable {
    String id;
    String name;
    String discountAmount;
    String enableType;
    String endTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getEnableType() {
        return enableType;
    }

    public String getEndTime() {
        return endTime;
    }
}
