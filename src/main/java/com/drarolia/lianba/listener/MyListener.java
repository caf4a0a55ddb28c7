/*
 * Single-method callback type that hands a String to its implementer.
 */
package com.drarolia.lianba.listener;

public interface MyListener {
    void getString(String str);
}
