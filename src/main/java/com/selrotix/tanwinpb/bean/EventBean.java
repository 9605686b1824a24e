/*
 * Carries one text value; text is null until setText is called.
 */
package com.selrotix.tanwinpb.bean;

public class EventBean {
    String text;
    public EventBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
