/*
 * Holds the details of a single withdrawal as six flat fields with setters and getters. No field
 * is derived from another, and the string fields stay null until set.
 */
package com.selrotix.tanwinpb.bean;

/**
 * One withdrawal's details: amount, target account, number, date and status (0 pending, 1 done,
 * 2 failed) with its display text.
 */
public class WithdrawalsInfoBean {

    private String amount;
    /**
     * Defaults to 0, which the class comment lists as pending, so an unset status reads as
     * pending. statusStr is never computed from it.
     */
    private int status;
    private String statusStr;
    private String date;
    private String withdrawTo;
    private String withdrawNo;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWithdrawTo(String withdrawTo) {
        this.withdrawTo = withdrawTo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getDate() {
        return date;
    }

    public String getWithdrawTo() {
        return withdrawTo;
    }

    public String getWithdrawNo() {
        return withdrawNo;
    }
}
