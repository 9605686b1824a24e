/*
 * Holds one int singleState, which reads 0 until setSingleState is called.
 */
package com.selrotix.tanwinpb.bean;

public class OrderStateBean {
    private int singleState;

    public int getSingleState() {
        return singleState;
    }

    public void setSingleState(int singleState) {
        this.singleState = singleState;
    }
}
