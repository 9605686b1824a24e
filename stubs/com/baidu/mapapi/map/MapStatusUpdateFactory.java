/* Stand-in for Baidu map (com.baidu.mapapi.map): makes a MapStatusUpdate that moves the map to a status. Not the real SDK. */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
