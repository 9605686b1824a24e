/*
 * Holds one surveyed project's house location, owner and orientation as a plain row object. It can
 * be built all at once through the full constructor, or built empty and filled through setters,
 * and its fields are read back through getters. Nothing here checks or converts any value.
 */
package com.selrotix.tanwinpb.entity;

/**
 * Row holding one project's basic resource data from the survey: where the house is, its owner,
 * its orientation and its home type. The province, city and district ids are kept as numeric
 * strings; an angle of -1 means none was measured.
 */
public class DBProjectResource {
    /**
     * Boxed Long, so the id can be null, which a primitive long cannot be.
     */
    private Long id;
    /**
     * Kept as text, while TaskCenterBean.ListBean.getProjectId returns an int, so the id must be
     * converted to a string before it is copied here.
     */
    private String projectId;
    private String address;
    private String province;
    private String city;
    private String district;
    private String location;
    private String proprietor;
    private String contact;
    private String direction;
    /**
     * The no-arg constructor leaves this at 0, not -1. A row built that way without a call to
     * setAngle therefore reads as a measured angle of 0.
     */
    private float angle;
    /**
     * TaskCenterBean rows carry latitude and longitude as strings, so they must be parsed before
     * they go here. Double.parseDouble throws NumberFormatException on a null or non-numeric
     * value.
     */
    private double longitude;
    private double latitude;
    private String coordinate;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private int homeType;
    private String homeValue;

    /**
     * Eight String parameters in a row, from address to direction, mean that swapping two of them
     * still compiles and silently stores the values in the wrong fields. Keep the argument order
     * exactly as the fields are declared.
     */
    public DBProjectResource(Long id, String projectId, String address, String province, String city,
                             String district, String location, String proprietor, String contact,
                             String direction, float angle, double longitude, double latitude,
                             String coordinate, int homeType, String homeValue) {
        this.id = id;
        this.projectId = projectId;
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
        this.location = location;
        this.proprietor = proprietor;
        this.contact = contact;
        this.direction = direction;
        this.angle = angle;
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordinate = coordinate;
        this.homeType = homeType;
        this.homeValue = homeValue;
    }

    /**
     * Leaves every object field null and every number 0, including angle and homeType.
     */
    public DBProjectResource() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProprietor() {
        return proprietor;
    }

    public void setProprietor(String proprietor) {
        this.proprietor = proprietor;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public void setHomeValue(String homeValue) {
        this.homeValue = homeValue;
    }
}
