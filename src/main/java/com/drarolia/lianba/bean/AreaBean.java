/*
 * Holds a region name and its list of child entries; the list has no setter, so it stays null
 * unless filled from outside.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities.
 */
public class AreaBean implements Serializable {
    String name;
    List<AreaChildBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaChildBean> getCityList() {
        return cityList;
    }
}
