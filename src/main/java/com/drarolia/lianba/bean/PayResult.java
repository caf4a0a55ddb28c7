/*
 * Copies the status and result strings out of a raw result map once, at construction. Later
 * changes to the map do not reach this object.
 */
package com.drarolia.lianba.bean;

import java.util.Map;

/**
 * Reads the Alipay payV2 result map; resultStatus "9000" means paid.
 */
public class PayResult {
    String resultStatus;
    String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and so does a missing key, so compare with the
        // literal first, as in "9000".equals(getResultStatus()).
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
