/*
 * Gson-mapped version data in which each @SerializedName gives the JSON key that fills the field.
 * updateType fills IsEnabled, appVersion fills VersionNumStr, verisonNum fills the int VersionNum,
 * downloadUrl fills VersionUrl and remark fills VersionDesc, so the Java names differ from the
 * keys.
 */
package com.drarolia.lianba.bean;

import com.google.gson.annotations.SerializedName;

public class VersionBean {
    @SerializedName(value = "updateType")
    String IsEnabled;
    @SerializedName(value = "appVersion")
    String VersionNumStr;
    /**
     * Gson matches this key text exactly; if the JSON has no such key, VersionNum keeps its
     * default of 0.
     */
    @SerializedName(value = "verisonNum")
    int VersionNum;
    @SerializedName(value = "downloadUrl")
    String VersionUrl;
    @SerializedName(value = "remark")
    String VersionDesc;

    public String getVersionNumStr() {
        return VersionNumStr;
    }

    public void setVersionNumStr(String versionNumStr) {
        VersionNumStr = versionNumStr;
    }

    public int getVersionNum() {
        return VersionNum;
    }

    public void setVersionNum(int versionNum) {
        VersionNum = versionNum;
    }

    public String getVersionUrl() {
        return VersionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        VersionUrl = versionUrl;
    }

    public String getVersionDesc() {
        return VersionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        VersionDesc = versionDesc;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        IsEnabled = isEnabled;
    }
}
