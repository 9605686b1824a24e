/*
 * Holds the list of qualification types and carries it between screens through an Android Parcel.
 * writeToParcel writes the list as a typed list, and the Parcel constructor rebuilds it with
 * ListBean.CREATOR. Each ListBean writes its name, its type and its check flag, and reads them
 * back in the same order. When a field is added, both sides must change together.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Qualification types a user can apply for, with the ones picked on the add-role screen marked;
 * passed between screens as a Parcelable extra.
 */
public class QualificationTypeBean implements Parcelable {

    private List<ListBean> list;

    public QualificationTypeBean() {
    }

    /**
     * createTypedArrayList reads back what writeTypedList wrote, building each row through
     * ListBean.CREATOR; a list written as null comes back as null.
     */
    protected QualificationTypeBean(Parcel in) {
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Parcelable requires this static field so the framework can rebuild this class, and arrays of
     * it, from a Parcel.
     */
    public static final Creator<QualificationTypeBean> CREATOR = new Creator<QualificationTypeBean>() {
        @Override
        public QualificationTypeBean createFromParcel(Parcel in) {
            return new QualificationTypeBean(in);
        }

        @Override
        public QualificationTypeBean[] newArray(int size) {
            return new QualificationTypeBean[size];
        }
    };

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled data holds only a list of strings and flags, with no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    /**
     * One qualification type; ischeck is set on the client when the user picks it.
     */
    public static class ListBean implements Parcelable {

        private String name;
        private String type;
        private boolean ischeck;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            name = in.readString();
            type = in.readString();
            // The flag travels as one byte, written as 1 for true or 0 for false; any nonzero byte
            // reads back as true.
            ischeck = in.readByte() != 0;
        }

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

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(type);
            // Pairs with readByte in the Parcel constructor; the write order of name, type and
            // flag must match the read order exactly.
            dest.writeByte((byte) (ischeck ? 1 : 0));
        }
    }
}
