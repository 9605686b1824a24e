/*
 * Holds one withdrawal id as a plain int; it reads 0 until set.
 */
package com.selrotix.tanwinpb.bean;

public class ApplyWithdrawBean {
    private int withdrawId;

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
