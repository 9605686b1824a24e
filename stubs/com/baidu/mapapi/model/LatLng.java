/* Stand-in for Baidu map (com.baidu.mapapi.model): a latitude/longitude pair. Not the real SDK. */
package com.baidu.mapapi.model;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
