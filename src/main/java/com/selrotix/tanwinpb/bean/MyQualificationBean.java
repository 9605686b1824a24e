/*
 * Models the reply that lists a user's qualification applications together with the name of the
 * agent they belong to. Each application is one flat record that carries both the personal and the
 * other fields, its two ID card images as nested objects holding a url, and its integer type and
 * status codes. Which fields matter depends on those codes, which the class never checks. All
 * three types are plain holders with setters and getters, doing no conversion or validation.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * The user's qualification applications and the name of the agent they belong to.
 */
public class MyQualificationBean {

    private String agentName;
    private List<ListBean> list;

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getAgentName() {
        return agentName;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * applicantType 1 is personal, 2 enterprise; status 0 pending, 1 passed, 2 rejected.
     */
    public static class ListBean {

        /**
         * A primitive int, so an application whose type was never set reads 0, which is neither
         * the personal value 1 nor the enterprise value 2; callers branching on 1 and 2 alone will
         * match neither case.
         */
        private int applicantType;
        /**
         * Also an int defaulting to 0, and 0 means pending, so a record whose status was never set
         * looks the same as one that really is pending.
         */
        private int status;
        /**
         * type is a String kept apart from the int applicantType; nothing here ties the two
         * together.
         */
        private String type;
        private String name;
        private String phone;
        private String address;
        /**
         * idNo and cardNo below are Strings, so leading zeros survive and long numbers cannot
         * overflow a numeric type.
         */
        private String idNo;
        private String applyTime;
        private String handleTime;
        private String reason;
        /**
         * The fields from entName to cardCity exist on every record whatever applicantType says,
         * and stay null when never set.
         */
        private String entName;
        private String accountName;
        private String cardNo;
        private String bank;
        private String branch;
        private String cardProvince;
        private String cardCity;
        /**
         * The image holders can be null, and calling getPortraitFile().getUrl() or
         * getEmblemFile().getUrl() on a record without one throws NullPointerException, so check
         * the holder first.
         */
        private FileBean portraitFile;
        private FileBean emblemFile;

        public void setApplicantType(int applicantType) {
            this.applicantType = applicantType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCardProvince(String cardProvince) {
            this.cardProvince = cardProvince;
        }

        public void setCardCity(String cardCity) {
            this.cardCity = cardCity;
        }

        public void setPortraitFile(FileBean portraitFile) {
            this.portraitFile = portraitFile;
        }

        public void setEmblemFile(FileBean emblemFile) {
            this.emblemFile = emblemFile;
        }

        public int getApplicantType() {
            return applicantType;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getReason() {
            return reason;
        }

        public String getEntName() {
            return entName;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBank() {
            return bank;
        }

        public String getBranch() {
            return branch;
        }

        public String getCardProvince() {
            return cardProvince;
        }

        public String getCardCity() {
            return cardCity;
        }

        public FileBean getPortraitFile() {
            return portraitFile;
        }

        public FileBean getEmblemFile() {
            return emblemFile;
        }

        /**
         * An uploaded ID card image.
         */
        public static class FileBean {

            /**
             * The url is stored as given, with no check that it is a link.
             */
            private String url;

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
