/*
 * Carries the money and capacity figures for a contract as text, plus a list of integer years,
 * with accessors that store and return each value unchanged. No total is computed here: totalPrice
 * is set independently of unitPrice, capacity, discountMoney, otherPrice and restMoney, so callers
 * that change one figure must keep the others consistent themselves.
 */
package com.selrotix.tanwinpb.bean;

import java.util.ArrayList;

public class TripartiteContractDataBean {

    private String restMoney;
    private String discountMoney;
    private String unitPrice;
    private String capacity;
    private String totalPrice;
    private String otherPrice;
    /**
     * Stored and returned as the same ArrayList instance, null until set, and as an ArrayList of
     * Integer it can also hold null elements.
     */
    private ArrayList<Integer> yearList;

    public String getRestMoney() {
        return restMoney;
    }

    public void setRestMoney(String restMoney) {
        this.restMoney = restMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public ArrayList<Integer> getYearList() {
        return yearList;
    }

    public void setYearList(ArrayList<Integer> yearList) {
        this.yearList = yearList;
    }
}
