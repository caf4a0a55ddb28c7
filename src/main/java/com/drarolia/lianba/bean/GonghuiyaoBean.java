/*
 * Record with a guild id, title, content and creation time, all strings. Title and createTime can
 * be replaced; the id and content can only be read.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A system message, such as a guild invitation.
 */
public class GonghuiyaoBean implements Serializable {
    /**
     * A plain string with no setter, so it may be null when the source leaves it out.
     */
    String guildId;
    String title;
    String content;
    String createTime;

    public String getGuildId() {
        return guildId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
