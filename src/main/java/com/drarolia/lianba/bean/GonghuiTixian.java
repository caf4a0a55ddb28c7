/*
 * Wraps a single string amount with no setter; parse it before arithmetic.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * The guild wallet balance.
 */
public class GonghuiTixian implements Serializable {
    String coinNum;

    public String getCoinNum() {
        return coinNum;
    }
}
