/*
 * Models a page of withdrawal records as a list of rows, each row a flat set of fields with
 * setters and getters. Nothing is computed or checked, so the list and every string field are null
 * until set.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * One page of withdrawal records for a month.
 */
public class WithdrawalsDetailBean {

    /**
     * Null rather than empty when never set, so code that loops over it must check first.
     */
    private List<RecordListBean> recordList;

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    /**
     * One withdrawal: id, target account, amount, date and status (0 pending, 1 done, 2 failed)
     * with its display text.
     */
    public static class RecordListBean {
        private int withdrawId;
        private String withdrawTo;
        /**
         * Text, not a number, so no rounding or parsing happens here.
         */
        private String amount;
        /**
         * An int defaults to 0, which the row's comment lists as pending, so a row whose status
         * was never set reads as pending. statusStr is set on its own and is not derived from this
         * value, so the two can disagree.
         */
        private int status;
        private String statusStr;
        private String date;

        public void setWithdrawId(int withdrawId) {
            this.withdrawId = withdrawId;
        }

        public void setWithdrawTo(String withdrawTo) {
            this.withdrawTo = withdrawTo;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getWithdrawId() {
            return withdrawId;
        }

        public String getWithdrawTo() {
            return withdrawTo;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getDate() {
            return date;
        }
    }
}
