/*
 * Holds a career entry's name, text and a list, all of which have setters.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A career entry built on the client.
 */
public class ZhiyeBean implements Serializable {
    String name;
    /**
     * Spelled concent as it stands; the getter and setter use the same spelling.
     */
    String concent;
    /**
     * A raw List with no element type, so readers must cast each element themselves.
     */
    List list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConcent() {
        return concent;
    }

    public void setConcent(String concent) {
        this.concent = concent;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
}
