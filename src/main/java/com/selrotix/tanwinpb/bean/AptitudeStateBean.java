/*
 * Moves a qualification state between Android components as a Parcel. The class has no setters, so
 * within it the fields are assigned only by the Parcel constructor. writeToParcel and that
 * constructor must keep one field order: status, viewType, inviteCount, remind, redPacket,
 * message.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's qualification state, passed on to the home screen as a Parcelable.
 */
public class AptitudeStateBean implements Parcelable {

    private int status;
    private int viewType;
    private int inviteCount;
    private boolean remind;
    private boolean redPacket;
    private String message;

    /**
     * Leaves every field at its default: 0, false and null.
     */
    public AptitudeStateBean() {
    }

    protected AptitudeStateBean(Parcel in) {
        status = in.readInt();
        viewType = in.readInt();
        inviteCount = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        remind = in.readByte() != 0;
        redPacket = in.readByte() != 0;
        // A null message written by writeString reads back as null, so callers of getMessage must
        // allow for null.
        message = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public int getViewType() {
        return viewType;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public boolean isRemind() {
        return remind;
    }

    public boolean isRedPacket() {
        return redPacket;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(viewType);
        dest.writeInt(inviteCount);
        dest.writeByte((byte) (remind ? 1 : 0));
        dest.writeByte((byte) (redPacket ? 1 : 0));
        dest.writeString(message);
    }

    /**
     * Parcelable requires a public static field named CREATOR. Android calls it to rebuild an
     * instance from a Parcel.
     */
    public static final Creator<AptitudeStateBean> CREATOR = new Creator<AptitudeStateBean>() {
        @Override
        public AptitudeStateBean createFromParcel(Parcel in) {
            return new AptitudeStateBean(in);
        }

        @Override
        public AptitudeStateBean[] newArray(int size) {
            return new AptitudeStateBean[size];
        }
    };
}
