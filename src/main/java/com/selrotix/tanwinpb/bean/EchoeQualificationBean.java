/*
 * A saved qualification application with getters only. It covers personal fields (name, idNo),
 * enterprise fields (entName, legalName and three code fields), bank fields (account name, bank,
 * branch, card number and its province and city) and two uploaded images. Fields absent from the
 * data stay null.
 */
package com.selrotix.tanwinpb.bean;

/**
 * A saved qualification application; address is "province city district".
 */
public class EchoeQualificationBean {

    private String name;
    private String phone;
    /**
     * A single string whose parts are separated by spaces. A form that edits the parts separately
     * must split it and join it back with the same separator.
     */
    private String address;
    private String idNo;
    /**
     * Card number kept as text so every digit, including a leading zero, survives.
     */
    private String cardNo;
    private String cardProvince;
    private String cardCity;
    private String codeUsc;
    private String codeOrg;
    private String codeReg;
    private String entName;
    private String legalName;
    private String accountName;
    private String bank;
    private String branch;
    /**
     * portraitFile and emblemFile are each one image. Either may be null when not uploaded, so
     * check before calling getUrl.
     */
    private FileBean portraitFile;
    private FileBean emblemFile;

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

    public String getCardNo() {
        return cardNo;
    }

    public String getCardProvince() {
        return cardProvince;
    }

    public String getCardCity() {
        return cardCity;
    }

    public String getCodeUsc() {
        return codeUsc;
    }

    public String getCodeOrg() {
        return codeOrg;
    }

    public String getCodeReg() {
        return codeReg;
    }

    public String getEntName() {
        return entName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public FileBean getPortraitFile() {
        return portraitFile;
    }

    public FileBean getEmblemFile() {
        return emblemFile;
    }

    /**
     * One uploaded ID card image.
     */
    public static class FileBean {

        /**
         * The uploaded image URL, null when absent.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
