/*
 * Passes a list of assignable users through a Parcel. writeTypedList hands each element to
 * ListBean.writeToParcel, and createTypedArrayList rebuilds each element through ListBean.CREATOR,
 * keeping the list order. check is the only field with a setter. It is part of the parcel, so a
 * picked row arrives still picked.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Users who can be assigned to a project step, handed to the picker dialog as a Parcelable.
 */
public class AssignedUserBean implements Parcelable {

    private List<ListBean> list;

    public AssignedUserBean() {
    }

    protected AssignedUserBean(Parcel in) {
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a count and then each element in list order. The reading side depends on that
        // order.
        dest.writeTypedList(list);
    }

    public static final Creator<AssignedUserBean> CREATOR = new Creator<AssignedUserBean>() {
        @Override
        public AssignedUserBean createFromParcel(Parcel in) {
            return new AssignedUserBean(in);
        }

        @Override
        public AssignedUserBean[] newArray(int size) {
            return new AssignedUserBean[size];
        }
    };

    /**
     * One user who can be assigned; check marks the picked row.
     */
    public static class ListBean implements Parcelable {

        private String userId;
        private String userName;
        private String userPhone;
        private boolean check;

        public ListBean() {
        }

        /**
         * Reads in the exact order used by writeToParcel below: userId, userName, userPhone,
         * check. Changing one side without the other shifts every later field.
         */
        protected ListBean(Parcel in) {
            userId = in.readString();
            userName = in.readString();
            userPhone = in.readString();
            check = in.readByte() != 0;
        }

        /**
         * The only way to change a row after it is built. The picker uses it to mark or clear the
         * chosen user.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public boolean isCheck() {
            return check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(userName);
            dest.writeString(userPhone);
            // Stored as a single byte, 1 or 0, matching the readByte() != 0 test in the Parcel
            // constructor.
            dest.writeByte((byte) (check ? 1 : 0));
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each row.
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
