package com.selrotix.tanwinpb.bean;

/**
 * A pay request that a web page hands to the app through its "control" script bridge: type is
 * "wepay" or "lianlian", orderId the order to pay for.
 */
public class PayBean {

    /**
     * There are no setters, so type and orderId are filled only by reflection. type must match
     * "wepay" or "lianlian" exactly as text.
     */
    private String type;
    private String orderId;

    public String getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}
