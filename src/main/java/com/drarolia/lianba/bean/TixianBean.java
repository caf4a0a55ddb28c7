/*
 * Several withdrawal views share this one class, so a given instance may carry only some fields
 * while the rest stay null or 0. Only createTime has a setter.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * Withdrawal data: balance, bound account, or one withdrawal (rmbAmount in hundredths).
 */
public class TixianBean implements Serializable {
    String enableWithdrawBalance;
    String alipayAccount;
    /**
     * Kept as a String in hundredths, so "2550" stands for 25.50 once divided by 100.
     */
    String rmbAmount;
    int status;
    String createTime;

    public String getEnableWithdrawBalance() {
        return enableWithdrawBalance;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getRmbAmount() {
        return rmbAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
