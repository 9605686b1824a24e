/*
 * Gathers one qualification or real-name application. It holds the applicant's identity, region
 * codes, contact details, enterprise codes, bank card details, the two ID card picture references
 * and a list of ListBean entries. Every field has a plain setter and getter with no validation, so
 * a form can fill the bean step by step and read it back before submitting.
 * SubmitQualificationABean holds one type and its pictures per object; this bean keeps all types
 * together in list, each ListBean pairing a title and a titleKey with its picture references.
 */
package com.selrotix.tanwinpb.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A qualification or real-name application as it is filled in and submitted: the applicant, the
 * bank account, the ID card pictures and one entry of pictures per qualification type.
 */
public class SubmitQualificationBean {

    private String accountName;
    private String address;
    /**
     * An int that defaults to 0 when never set; the setter accepts any value without a range
     * check.
     */
    private int applicantType;
    /**
     * province, city and area are int region codes defaulting to 0, while the bank card's
     * cardProvince and cardCity below are held as strings.
     */
    private int area;
    private String bank;
    private String branch;
    private String cardCity;
    private String cardNo;
    private String cardProvince;
    private int city;
    private String codeOrg;
    private String codeReg;
    private String codeUsc;
    private String entName;
    /**
     * The two ID card pictures are single strings on the application itself, not inside any
     * ListBean entry, so they are given once rather than once per type.
     */
    private String idCardEmblemImg;
    private String idCardPortraitImg;
    private String idNo;
    private String legalName;
    /**
     * Null until setList is called; getList returns the same list, so adding entries through it
     * changes this bean directly.
     */
    private List<ListBean> list;
    private String name;
    private String phone;
    private int province;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplicantType(int applicantType) {
        this.applicantType = applicantType;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCardCity(String cardCity) {
        this.cardCity = cardCity;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardProvince(String cardProvince) {
        this.cardProvince = cardProvince;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCodeOrg(String codeOrg) {
        this.codeOrg = codeOrg;
    }

    public void setCodeReg(String codeReg) {
        this.codeReg = codeReg;
    }

    public void setCodeUsc(String codeUsc) {
        this.codeUsc = codeUsc;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setIdCardEmblemImg(String idCardEmblemImg) {
        this.idCardEmblemImg = idCardEmblemImg;
    }

    public void setIdCardPortraitImg(String idCardPortraitImg) {
        this.idCardPortraitImg = idCardPortraitImg;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAddress() {
        return address;
    }

    public int getApplicantType() {
        return applicantType;
    }

    public int getArea() {
        return area;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardCity() {
        return cardCity;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardProvince() {
        return cardProvince;
    }

    public int getCity() {
        return city;
    }

    public String getCodeOrg() {
        return codeOrg;
    }

    public String getCodeReg() {
        return codeReg;
    }

    public String getCodeUsc() {
        return codeUsc;
    }

    public String getEntName() {
        return entName;
    }

    public String getIdCardEmblemImg() {
        return idCardEmblemImg;
    }

    public String getIdCardPortraitImg() {
        return idCardPortraitImg;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getLegalName() {
        return legalName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvince() {
        return province;
    }

    /**
     * One qualification type with the pictures given for it.
     */
    public static class ListBean {

        private String title;
        /**
         * Kept next to title, so each entry carries both the shown text and a separate key; the
         * code here never checks that the two match.
         */
        private String titleKey;
        /**
         * Declared as ArrayList, not List, so setQualificationImg accepts only that class; the
         * getter hands back the stored list itself.
         */
        private ArrayList<String> qualificationImg;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleKey(String titleKey) {
            this.titleKey = titleKey;
        }

        public void setQualificationImg(ArrayList<String> qualificationImg) {
            this.qualificationImg = qualificationImg;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleKey() {
            return titleKey;
        }

        public ArrayList<String> getQualificationImg() {
            return qualificationImg;
        }
    }
}
