package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One dictionary entry; itemValue may hold JSON text.
 */
public class DictionaryBean implements Serializable {
    String itemName;
    String itemValue;

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }
}
