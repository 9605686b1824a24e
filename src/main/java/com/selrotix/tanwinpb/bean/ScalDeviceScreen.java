/*
 * Carries a screen state int that must be given at construction; the constructor and the setter
 * store any value, including ones outside 0 to 2.
 */
package com.selrotix.tanwinpb.bean;

public class ScalDeviceScreen {

    /**
     * 称重设备屏幕状态改变
     * 0：断开状态
     * 1：待机状态
     * 2：称重中
     */
int screenState;

    public ScalDeviceScreen(int screenState) {
        this.screenState = screenState;
    }

    public int getScreenState() {
        return screenState;
    }

    public void setScreenState(int screenState) {
        this.screenState = screenState;
    }
}
