/*
 * Wraps one list of project rows; each ListBean row can be written into an Android Parcel and
 * rebuilt from it, so a row can travel between screens. writeToParcel and the Parcel constructor
 * handle the fields in the same fixed order. First come two ints and eight strings, then the
 * buttons list as a count followed by its values. Last comes the status list, read through
 * TaskCenterBean.ListBean.StatusListBean.CREATOR. A rebuilt row always has check false, because
 * that flag is never written.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrotix.tanwinpb.mimpl.TaskCenterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a task or project list. Rows are Parcelable because screens hand them on through
 * Intents and Bundles.
 */
public class TaskListBean {

    /**
     * Null until setList is called; the getter returns the same list, not a copy.
     */
    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One project row: ids, owner, address, order number and date, status labels, and the codes
     * of the action buttons it offers (see ButtonTypeEnum).
     */
    public static class ListBean implements Parcelable {
        /**
         * projectId and taskProjectId are ints that default to 0 when not set, and they travel
         * through the parcel as its first two values.
         */
        private int projectId;
        private int taskProjectId;
        private String projectNo;
        private String projectDate;
        private String ownerName;
        private String ownerPhone;
        private String address;
        private String bevel;
        private String designFileUrl;
        private String goodsBatchNo;
        /**
         * Button codes; the list may be null, and the parcel code keeps null apart from an empty
         * list.
         */
        private List<Integer> buttons;
        /**
         * Chosen on the list page while it selects orders; a screen state, not sent or parcelled.
         */
        private transient boolean check;
        private List<TaskCenterBean.ListBean.StatusListBean> statusList;

        public ListBean() {
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Reads in exactly the order writeToParcel writes. Any change to one side must be mirrored
         * on the other, or later fields will be read from the wrong positions.
         */
        protected ListBean(Parcel in) {
            projectId = in.readInt();
            taskProjectId = in.readInt();
            projectNo = in.readString();
            projectDate = in.readString();
            ownerName = in.readString();
            ownerPhone = in.readString();
            address = in.readString();
            bevel = in.readString();
            designFileUrl = in.readString();
            goodsBatchNo = in.readString();
            // A count of -1 marks a list that was null when written: the loop is skipped and
            // buttons stays null. A count of 0 gives an empty list instead. For example, buttons
            // [3, 7] is written as 2, 3, 7 and read back as a list of two.
            int buttonCount = in.readInt();
            if (buttonCount >= 0) {
                buttons = new ArrayList<>(buttonCount);
                for (int i = 0; i < buttonCount; i++) {
                    buttons.add(in.readInt());
                }
            }
            // Read last because writeToParcel writes the status list last with writeTypedList.
            statusList = in.createTypedArrayList(TaskCenterBean.ListBean.StatusListBean.CREATOR);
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

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setTaskProjectId(int taskProjectId) {
            this.taskProjectId = taskProjectId;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setProjectDate(String projectDate) {
            this.projectDate = projectDate;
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

        public void setDesignFileUrl(String designFileUrl) {
            this.designFileUrl = designFileUrl;
        }

        public void setGoodsBatchNo(String goodsBatchNo) {
            this.goodsBatchNo = goodsBatchNo;
        }

        public void setButtons(List<Integer> buttons) {
            this.buttons = buttons;
        }

        public void setStatusList(List<TaskCenterBean.ListBean.StatusListBean> statusList) {
            this.statusList = statusList;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getTaskProjectId() {
            return taskProjectId;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjectDate() {
            return projectDate;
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

        public String getDesignFileUrl() {
            return designFileUrl;
        }

        public String getGoodsBatchNo() {
            return goodsBatchNo;
        }

        public List<Integer> getButtons() {
            return buttons;
        }

        public List<TaskCenterBean.ListBean.StatusListBean> getStatusList() {
            return statusList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(projectId);
            dest.writeInt(taskProjectId);
            dest.writeString(projectNo);
            dest.writeString(projectDate);
            dest.writeString(ownerName);
            dest.writeString(ownerPhone);
            dest.writeString(address);
            dest.writeString(bevel);
            dest.writeString(designFileUrl);
            dest.writeString(goodsBatchNo);
            // Writes -1 for a null list so the reader can tell it from an empty one, which is
            // written as 0 with no values after it.
            if (buttons == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(buttons.size());
                for (Integer button : buttons) {
                    // Each Integer is unboxed to an int here, so every element of buttons must be
                    // non-null.
                    dest.writeInt(button);
                }
            }
            // writeTypedList also handles a null statusList, which createTypedArrayList in the
            // Parcel constructor reads back as null.
            dest.writeTypedList(statusList);
        }
    }
}
