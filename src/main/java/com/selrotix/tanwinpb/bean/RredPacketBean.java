package com.selrotix.tanwinpb.bean;

/**
 * Result of opening a red packet: the amount won, as text.
 */
public class RredPacketBean {

    /**
     * Kept as text, so no rounding or number format is applied here.
     */
    private String money;

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
