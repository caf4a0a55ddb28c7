/*
 * Holds the real-name check state and a refusal reason; only the reason has a setter.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * Real-name check state: "0" review, "1" passed, "2" refused, "3" none.
 */
public class ShenheBean implements Serializable {
    /**
     * Kept as a String, so compare it against "1" and the other codes as strings, with the literal
     * first so that null is allowed.
     */
    String status;
    String refuseReason;

    public String getStatus() {
        return status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
