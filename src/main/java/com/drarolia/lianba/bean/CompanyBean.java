/*
 * Record of a company entry: only name has a setter, and the other fields are filled from outside
 * and exposed through getters.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A company certification; status 0 review, 1 passed, 2 failed.
 */
public class CompanyBean implements Serializable {
    String id;
    String name;
    String companyNo;
    String licenseUrl;
    /**
     * A primitive int, so it reads 0 when the source omits it, the same as an explicit 0.
     */
    int status;
    String reason;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
