/* Stand-in for Baidu location (com.baidu.location): receives the fixes a LocationClient reports. Not the real SDK. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
