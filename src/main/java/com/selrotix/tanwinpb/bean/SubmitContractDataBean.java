package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply to submitting contract data: the url of the generated contract, handed on to the signing
 * screen as a Parcelable extra.
 */
public class SubmitContractDataBean implements Parcelable {

    private String url;

    public SubmitContractDataBean() {
    }

    /**
     * Reads the one string writeToParcel writes; a url written as null is read back as null.
     */
    protected SubmitContractDataBean(Parcel in) {
        url = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<SubmitContractDataBean> CREATOR = new Creator<SubmitContractDataBean>() {
        @Override
        public SubmitContractDataBean createFromParcel(Parcel in) {
            return new SubmitContractDataBean(in);
        }

        @Override
        public SubmitContractDataBean[] newArray(int size) {
            return new SubmitContractDataBean[size];
        }
    };

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
