package com.selrotix.tanwinpb.bean;

/**
 * The roof dimensions of the roof parameters dialog, all held as text: type 1 is the pitched roof
 * (a, b, h and the angle θ kept in o), type 2 the roof with a second slope (a1, b1, b2, h1 too).
 */
public class RoofParametersBean {
    /**
     * type picks which fields apply: with type 1, a1, b1, b2 and h1 are not part of the roof.
     */
    private int type;
    /**
     * Dimensions stay text, so an empty or non-numeric entry is kept as typed; parsing is left to
     * the reader.
     */
    private String a;
    private String b;
    private String h;
    private String o;
    private String a1;
    private String b1;
    private String b2;
    private String h1;

    public void setType(int type) {
        this.type = type;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }

    public String getA1() {
        return a1;
    }

    public void setA1(String a1) {
        this.a1 = a1;
    }

    public String getB1() {
        return b1;
    }

    public void setB1(String b1) {
        this.b1 = b1;
    }

    public String getB2() {
        return b2;
    }

    public void setB2(String b2) {
        this.b2 = b2;
    }

    public String getH1() {
        return h1;
    }

    public void setH1(String h1) {
        this.h1 = h1;
    }
}
