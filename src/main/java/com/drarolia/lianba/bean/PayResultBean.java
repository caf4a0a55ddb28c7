/*
 * Read-only holder of the values that go into a payment request. With no setters, the fields are
 * filled only from inside this package or by reflection.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * WeChat pay parameters for a PayReq.
 */
public class PayResultBean implements Serializable {
    String appid;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;
    /**
     * Named wxPackage because package is a Java keyword and cannot be a field name.
     */
    String wxPackage;
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWxPackage() {
        return wxPackage;
    }

    public String getSign() {
        return sign;
    }
}
