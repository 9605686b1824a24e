/*
 * Holds one day's schedule entries. The list holder is a plain object, but each entry is
 * Parcelable and carries eight fields: two ints and then six strings. taskProjectId and info have
 * no setters, so in this class they are assigned only by the Parcel constructor. The other fields
 * can also be set in code.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The schedule entries of one day.
 */
public class CalendarListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry; latitude and longitude are decimal text.
     */
    public static class ListBean implements Parcelable {

        /**
         * projectId and taskProjectId are separate ids. Both default to 0 when absent.
         */
        private int projectId;
        private int taskProjectId;
        private String ownerName;
        private String ownerPhone;
        private String address;
        private String info;
        /**
         * Kept as text, for example "31.23". Turning it into a number with Double.parseDouble
         * throws on null or an empty string, so check it first.
         */
        private String latitude;
        private String longitude;

        public ListBean() {
        }

        /**
         * Read order must match writeToParcel exactly: projectId, taskProjectId, ownerName,
         * ownerPhone, address, info, latitude, longitude.
         */
        protected ListBean(Parcel in) {
            projectId = in.readInt();
            taskProjectId = in.readInt();
            ownerName = in.readString();
            ownerPhone = in.readString();
            address = in.readString();
            info = in.readString();
            latitude = in.readString();
            longitude = in.readString();
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getTaskProjectId() {
            return taskProjectId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getInfo() {
            return info;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The ints go first, then the strings, mirroring the Parcel constructor.
            dest.writeInt(projectId);
            dest.writeInt(taskProjectId);
            dest.writeString(ownerName);
            dest.writeString(ownerPhone);
            dest.writeString(address);
            dest.writeString(info);
            dest.writeString(latitude);
            dest.writeString(longitude);
        }

        /**
         * Android rebuilds an entry from a Parcel through this field.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
