package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * Withdrawal data: balance, bound account, or one withdrawal (rmbAmount in hundredths).
 */
public class TixianBean implements Serializable {
    String enableWithdrawBalance;
    String alipayAccount;
    String rmbAmount;
    int status;
    String createTime;

    public String getEnableWithdrawBalance() {
        return enableWithdrawBalance;
    }

    public void setEnableWithdrawBalance(String enableWithdrawBalance) {
        this.enableWithdrawBalance = enableWithdrawBalance;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getRmbAmount() {
        return rmbAmount;
    }

    public void setRmbAmount(String rmbAmount) {
        this.rmbAmount = rmbAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
