package com.selrotix.tanwinpb.bean;

/**
 * What the supply chain web page says through goIndex: status "false" shows the bottom bar, any
 * other value hides it.
 */
public class GoBackBean {

    /**
     * This is compared as text. Only the exact value "false" shows the bar, so null or "False"
     * hides it.
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
