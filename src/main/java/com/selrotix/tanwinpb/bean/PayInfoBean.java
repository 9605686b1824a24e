package com.selrotix.tanwinpb.bean;

/**
 * Amount to pay for a project, with its capacity and the order id.
 */
public class PayInfoBean {

    /**
     * All three are strings as the server sends them.
     */
    private String capacity;
    /**
     * The price stays text, e.g. "0.01", and is never parsed or rounded here.
     */
    private String price;
    private String orderId;

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderId() {
        return orderId;
    }
}
