package com.selrotix.tanwinpb.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * Takes the device's position with Baidu location: doLocation sets up the client, starting
 * mLocationClient asks for a fix, and each fix goes to the location callback.
 */
public class BDLocationUtils {

    private final Context context;
    /**
     * Null until doLocation runs.
     */
    public LocationClient mLocationClient;
    private LocationCallBack locationCallBack;

    public interface LocationCallBack {
        void Location(BDLocation location);
    }

    public BDLocationUtils(Context context) {
        this.context = context;
    }

    public void doLocation() {
        // Each call builds a new client with its own listener. The callback is read only when a
        // fix arrives, so it may be set before or after this call.
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // With no callback set, the fix is dropped.
                if (locationCallBack != null) {
                    locationCallBack.Location(location);
                }
            }
        });
    }

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }
}
