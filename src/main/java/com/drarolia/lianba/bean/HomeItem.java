/*
 * Game entry built locally from an icon resource id and a name. The constructor leaves state and
 * refuseReason null.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A game entry: built locally with an icon, or returned with a certification state.
 */
public class HomeItem implements Serializable {
    int logo;
    String name;
    /**
     * Only a getter exists, so state stays null unless set from outside the constructor and
     * setters.
     */
    String state;
    String refuseReason;

    public HomeItem(int logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
