/*
 * Holds an unread count and a new-item flag, which are set separately, so a positive count does
 * not by itself make hasNew true.
 */
package com.selrotix.tanwinpb.bean;

public class UnreadInfo {
    private int count;
    private boolean hasNew;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
