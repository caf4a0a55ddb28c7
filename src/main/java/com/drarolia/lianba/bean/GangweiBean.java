/*
 * Id and title pair; id is an int with no setter, so it stays 0 unless filled from outside.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A recruit position.
 */
public class GangweiBean implements Serializable {
    int id;
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
