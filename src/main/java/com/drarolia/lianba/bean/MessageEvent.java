/*
 * Small event carrier holding a message string, an optional string payload and an optional
 * TongZhiBean.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * An EventBus event named by message.
 */
public class MessageEvent implements Serializable {
    String message;
    String data;
    TongZhiBean tongZhiBean;

    /**
     * Leaves data and tongZhiBean null, so receivers must check them before use.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    /**
     * TongZhiBean has no constructor parameter and is attached through its setter.
     */
    public MessageEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public TongZhiBean getTongZhiBean() {
        return tongZhiBean;
    }

    public void setTongZhiBean(TongZhiBean tongZhiBean) {
        this.tongZhiBean = tongZhiBean;
    }
}
