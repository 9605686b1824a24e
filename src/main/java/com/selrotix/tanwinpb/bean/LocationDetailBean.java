package com.selrotix.tanwinpb.bean;

import com.baidu.location.Poi;

import java.util.List;

/**
 * What the compass dialog hands back: the facing (orientation and angle), the place ("city
 * district" region, province, city and district ids from the area file), the fix and its accuracy
 * radius, and the points of interest near it.
 */
public class LocationDetailBean {
    /**
     * There are no getters, so these private values can be read back only by reflection.
     */
    private String orientation;
    /**
     * A float, so an unset angle reads as 0.
     */
    private float angle;
    /**
     * Text in the form "city district". It is separate from the province, city and district ids
     * below, which come from the area file.
     */
    private String region;
    private double longitude;
    private double latitude;
    private double altitude;
    /**
     * Points of interest from the Baidu location SDK. This stays null if never set.
     */
    private List<Poi> list;
    private float radius;
    private String province;
    private String city;
    private String district;

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setList(List<Poi> list) {
        this.list = list;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
