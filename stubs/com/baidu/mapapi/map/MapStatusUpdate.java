/* Stand-in for Baidu map (com.baidu.mapapi.map): a change of map status for BaiduMap.setMapStatus. Not the real SDK. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
