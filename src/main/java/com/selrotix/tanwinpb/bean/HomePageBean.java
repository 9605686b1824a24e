/*
 * Holds the home page reply as two lists: function groups, whose members are integer codes, and
 * banners of image and link. Only the group type is Parcelable, so a single group can be passed
 * between Android components while a banner cannot. The outer lists have getters only and no
 * setter, so nothing in this class fills them.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page: function groups and banners.
 */
public class HomePageBean {

    private List<ListBean> list;
    private List<IndexUrlBean> indexUrl;

    public List<ListBean> getList() {
        return list;
    }

    public List<IndexUrlBean> getIndexUrl() {
        return indexUrl;
    }

    /**
     * One group of functions; formList holds function codes.
     */
    public static class ListBean implements Parcelable {

        private String title;
        private List<Integer> formList;

        public ListBean() {
        }

        /**
         * Reads title and then formList, in the same order writeToParcel writes them; changing the
         * order on one side alone would misread the parcel.
         */
        protected ListBean(Parcel in) {
            title = in.readString();
            // A fresh list is made before reading, so formList is never null once a group has been
            // rebuilt from a parcel.
            formList = new ArrayList<>();
            in.readList(formList, Integer.class.getClassLoader());
        }

        public String getTitle() {
            return title;
        }

        public List<Integer> getFormList() {
            return formList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeList(formList);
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
    }

    /**
     * One banner: image and link.
     */
    public static class IndexUrlBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
