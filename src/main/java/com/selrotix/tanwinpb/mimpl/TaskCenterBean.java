package com.selrotix.tanwinpb.mimpl;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the task center's project list. Rows are Serializable because screens hand them
 * on through Bundles and Intents.
 */
public class TaskCenterBean {

    /**
     * Null until set, which is not the same as an empty page.
     */
    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One project row: its id, owner, address and bevel (roof) type; its status (code and name,
     * also the filter entries), the codes of its buttons (see Config.TASK_CENTER_BUTTONS), its
     * stages, the credit and survey reasons and its location.
     */
    public static class ListBean implements Serializable {
        /**
         * With no serialVersionUID, adding, removing or retyping a field changes the class's
         * serial id. A row serialized under one layout then fails to read under another.
         */
        private int projectId;
        /**
         * No setter here, so it stays 0 unless filled when the object is deserialized.
         */
        private int taskProjectId;
        private String ownerName;
        private String ownerPhone;
        private String address;
        private String bevel;
        private String status;
        private String statusName;
        /**
         * Every field type must itself be Serializable, which is why ProListBean implements it. A
         * non-serializable element throws NotSerializableException when the row is handed on.
         */
        private List<Integer> buttons;
        private List<ProListBean> proList;
        private String creditReason;
        private String surveyReason;
        /**
         * Strings here, unlike the doubles of DBProjectResource. Double.parseDouble throws
         * NumberFormatException on "" and NullPointerException on null.
         */
        private String latitude;
        private String longitude;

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

        public void setBevel(String bevel) {
            this.bevel = bevel;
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

        public String getBevel() {
            return bevel;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public List<Integer> getButtons() {
            return buttons;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        public String getCreditReason() {
            return creditReason;
        }

        public String getSurveyReason() {
            return surveyReason;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * One stage of the project: its colour (1 grey, 2 yellow, 3 green, 4 red), the stage
         * (1 to 10, see Config.TASK_CENTER_STATUS_TYPE) and its text.
         */
        public static class ProListBean implements Serializable {
            private int type;
            private int statusType;
            private String info;

            public int getType() {
                return type;
            }

            public int getStatusType() {
                return statusType;
            }

            public String getInfo() {
                return info;
            }
        }

        /**
         * One status label of a project: its text and colour type (1 grid, 2 market, 3 risk,
         * 4 survey and design, 5 construction, 6 closed). Also carried inside parcelled
         * project rows, hence both Serializable and Parcelable.
         */
        public static class StatusListBean implements Serializable, Parcelable {
            private int colorType;
            private String info;

            public StatusListBean() {
            }

            /**
             * Reads in the order writeToParcel writes, int then string. Changing one order without
             * the other misreads the fields.
             */
            protected StatusListBean(Parcel in) {
                colorType = in.readInt();
                info = in.readString();
            }

            /**
             * Parcel finds this through a public static final field named CREATOR, so renaming it
             * breaks unparcelling.
             */
            public static final Creator<StatusListBean> CREATOR = new Creator<StatusListBean>() {
                @Override
                public StatusListBean createFromParcel(Parcel in) {
                    return new StatusListBean(in);
                }

                @Override
                public StatusListBean[] newArray(int size) {
                    return new StatusListBean[size];
                }
            };

            public void setColorType(int colorType) {
                this.colorType = colorType;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getColorType() {
                return colorType;
            }

            public String getInfo() {
                return info;
            }

            /**
             * 0 because the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(colorType);
                dest.writeString(info);
            }
        }
    }
}
