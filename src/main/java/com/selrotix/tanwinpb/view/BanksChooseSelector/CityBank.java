/*
 * Holds one bank name for the bank selector and carries it through a Parcel: writeToParcel writes
 * it, and CREATOR reads it back through the Parcel constructor.
 */
package com.selrotix.tanwinpb.view.BanksChooseSelector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named choice in the bank selector.
 */
public class CityBank implements BanksInterface, Parcelable {

    private String name;

    public CityBank() {
    }

    protected CityBank(Parcel in) {
        // Reads the one string that writeToParcel wrote, so both sides must keep the same fields
        // in the same order.
        name = in.readString();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<CityBank> CREATOR = new Creator<CityBank>() {
        @Override
        public CityBank createFromParcel(Parcel in) {
            return new CityBank(in);
        }

        @Override
        public CityBank[] newArray(int size) {
            return new CityBank[size];
        }
    };
}
