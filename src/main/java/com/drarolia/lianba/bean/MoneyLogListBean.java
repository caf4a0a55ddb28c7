/*
 * Serializable money log page: two string totals, addNumber and subNumber, alongside a list of
 * MoneyLogBean entries. The totals are stored apart from the list, so nothing here keeps them in
 * step with its contents.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

public class MoneyLogListBean implements Serializable {
    String addNumber;
    String subNumber;
    List<MoneyLogBean> moneyLogList;

    public String getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(String addNumber) {
        this.addNumber = addNumber;
    }

    public String getSubNumber() {
        return subNumber;
    }

    public void setSubNumber(String subNumber) {
        this.subNumber = subNumber;
    }

    public List<MoneyLogBean> getMoneyLogList() {
        return moneyLogList;
    }

    public void setMoneyLogList(List<MoneyLogBean> moneyLogList) {
        this.moneyLogList = moneyLogList;
    }
}
