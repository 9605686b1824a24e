/* Stand-in for Baidu location (com.baidu.location): a fix taken from Android's own last known location; the address and POI fields Baidu's service would add stay empty. Not the real SDK. */
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    /** Baidu's codes for a fix from satellites and from the network. */
    static final int TYPE_GPS_LOCATION = 61;
    static final int TYPE_NETWORK_LOCATION = 161;

    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    /**
     * Only 61 or 161 here; the real SDK also gives failure codes, which never reach a listener
     * here.
     */
    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? TYPE_GPS_LOCATION : TYPE_NETWORK_LOCATION;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public float getDirection() {
        return location.getBearing();
    }

    /** No geocoding service here: the address parts are null. */
    public String getAddrStr() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    /** No POI service here: the list is empty. */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
