/*
 * Id and name pair for a selectable list. The constructor sets only these two, leaving num null
 * and check false.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * An id with a display name; check marks it chosen.
 */
public class IdBean implements Serializable {
    String id;
    String name;
    String num;
    /**
     * Toggled through setCheck; nothing here clears the other entries when one is set.
     */
    boolean check;

    public IdBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
