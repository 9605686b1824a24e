/*
 * Holds one map marker's place and owner details, and can be written into an Android Parcel and
 * read back. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * is what the platform uses to rebuild the object.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place marked on the map: its coordinates and the owner's name and phone shown on the marker.
 * Parcelable, so it can ride on a marker as extra info.
 */
public class LocationDetailsBean implements Parcelable {

    private double latitude;
    private double longtitude;
    private String name;
    private String phone;

    public LocationDetailsBean() {
    }

    /**
     * Reads two doubles and then two strings in exactly the order writeToParcel writes them.
     * Reordering one side alone would swap latitude with longtitude, or name with phone, without
     * any error.
     */
    protected LocationDetailsBean(Parcel in) {
        latitude = in.readDouble();
        longtitude = in.readDouble();
        name = in.readString();
        phone = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longtitude);
        dest.writeString(name);
        dest.writeString(phone);
    }

    public static final Creator<LocationDetailsBean> CREATOR = new Creator<LocationDetailsBean>() {
        @Override
        public LocationDetailsBean createFromParcel(Parcel in) {
            return new LocationDetailsBean(in);
        }

        @Override
        public LocationDetailsBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new LocationDetailsBean[size];
        }
    };
}
