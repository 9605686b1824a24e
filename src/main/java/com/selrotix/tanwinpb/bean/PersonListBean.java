/*
 * Holds a staff list reply as records of id, name, two phone numbers and avatar url. Unlike
 * PersonDetails, these records carry a userId but no role ids, profit or memo.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Staff list, optionally filtered by a keyword.
 */
public class PersonListBean {

    /**
     * Stays null until it is set, so a caller should check it before iterating.
     */
    private List<Person> personnerlList;

    public void setPersonnerlList(List<Person> personnerlList) {
        this.personnerlList = personnerlList;
    }

    public List<Person> getPersonnerlList() {
        return personnerlList;
    }

    public static class Person {

        /**
         * userId is text and the only identifier in the record; nothing checks that it is set.
         */
        private String userId;
        private String userName;
        private String userPhone;
        private String contactPhone;
        private String headUrl;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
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

        public String getContactPhone() {
            return contactPhone;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
