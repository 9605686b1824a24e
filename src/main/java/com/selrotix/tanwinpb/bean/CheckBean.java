/*
 * A holder with setters and no getters, so its values are read only by serializing its fields.
 * Each field name becomes a key of the object it is serialized into, and any slot never set stays
 * null.
 */
package com.selrotix.tanwinpb.bean;

/**
 * The sixteen photo URLs of a construction self-check, sent as one JSON object.
 */
public class CheckBean {

    /**
     * One photo URL per slot, f1 to f16. The slots are independent, so they can be set in any
     * order.
     */
    private String f1;
    private String f2;
    private String f3;
    private String f4;
    private String f5;
    private String f6;
    private String f7;
    private String f8;
    private String f9;
    private String f10;
    private String f11;
    private String f12;
    private String f13;
    private String f14;
    private String f15;
    private String f16;

    /**
     * Each setter replaces the slot's previous value. Passing null clears the slot.
     */
    public void setF1(String f1) {
        this.f1 = f1;
    }

    public void setF2(String f2) {
        this.f2 = f2;
    }

    public void setF3(String f3) {
        this.f3 = f3;
    }

    public void setF4(String f4) {
        this.f4 = f4;
    }

    public void setF5(String f5) {
        this.f5 = f5;
    }

    public void setF6(String f6) {
        this.f6 = f6;
    }

    public void setF7(String f7) {
        this.f7 = f7;
    }

    public void setF8(String f8) {
        this.f8 = f8;
    }

    public void setF9(String f9) {
        this.f9 = f9;
    }

    public void setF10(String f10) {
        this.f10 = f10;
    }

    public void setF11(String f11) {
        this.f11 = f11;
    }

    public void setF12(String f12) {
        this.f12 = f12;
    }

    public void setF13(String f13) {
        this.f13 = f13;
    }

    public void setF14(String f14) {
        this.f14 = f14;
    }

    public void setF15(String f15) {
        this.f15 = f15;
    }

    public void setF16(String f16) {
        this.f16 = f16;
    }
}
