package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Missing-materials reply for the visa interview screen: one row per review remark.
 */
public class VisaInterviewBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One review row: its date and remark, as text.
     */
    public static class ListBean {
        /**
         * Both values are plain text. The bean parses nothing, so ordering rows by date here would
         * compare strings.
         */
        private String date;
        private String remark;

        public void setDate(String date) {
            this.date = date;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDate() {
            return date;
        }

        public String getRemark() {
            return remark;
        }
    }
}
