/*
 * Holds a notification's title, summary and extra key-value map, and all three can be set.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * A push notification; extraMap holds "type" and "data".
 */
public class TongZhiBean implements Serializable {
    String title;
    String summary;
    /**
     * The setter and getter pass the same map reference, so changes made to it after setExtraMap
     * show through getExtraMap. The map is null until it is set, and the values under "data" are
     * plain Strings.
     */
    Map<String, String> extraMap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(Map<String, String> extraMap) {
        this.extraMap = extraMap;
    }
}
