package com.selrotix.tanwinpb.bean;

/**
 * Asks the root screen to switch to the bottom tab at the given position ("0", "1" or "2").
 */
public class HomeSelectMessageEvent {

    /**
     * This is kept as text, so the receiver compares strings, and "1" and 1 are not the same.
     */
    private String position;

    public HomeSelectMessageEvent(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
