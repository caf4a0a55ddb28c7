/*
 * Holds one feedback entry and its reply; only type and createTime can be changed through setters.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One feedback entry; status 0 open, 1 resolved.
 */
public class PingjiaBean implements Serializable {
    String content;
    String reply;
    int type;
    /**
     * An int defaults to 0, so an entry with no status set reads as open.
     */
    int status;
    String createTime;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
