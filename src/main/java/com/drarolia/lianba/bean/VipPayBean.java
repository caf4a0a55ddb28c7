/*
 * Serializable payment reply holding an alipayUrl string and a wxPayResult PayResultBean, each
 * with a plain getter and setter and each null until set.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

public class VipPayBean implements Serializable {


    String alipayUrl;
    PayResultBean wxPayResult;

    public String getAlipayUrl() {
        return alipayUrl;
    }

    public void setAlipayUrl(String alipayUrl) {
        this.alipayUrl = alipayUrl;
    }

    public PayResultBean getWxPayResult() {
        return wxPayResult;
    }

    public void setWxPayResult(PayResultBean wxPayResult) {
        this.wxPayResult = wxPayResult;
    }
}
