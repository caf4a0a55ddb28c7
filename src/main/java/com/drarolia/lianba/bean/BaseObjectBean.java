package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * Reply envelope: code "OK" is success, data holds the payload; other is set on the client only.
 */
public class BaseObjectBean<T> implements Serializable {
    String code;
    String msg;
    T data;
    String other;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
