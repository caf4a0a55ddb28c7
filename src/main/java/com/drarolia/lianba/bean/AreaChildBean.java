/*
 * Holds one named entry with a list of nested Area entries, each of which carries only a name.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A city with its districts.
 */
public class AreaChildBean implements Serializable {
    String name;
    /**
     * No setter exists, so this list is null until filled from outside; check it before iterating.
     */
    List<Area> areaList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    /**
     * A district.
     */
    public static class Area implements Serializable {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
