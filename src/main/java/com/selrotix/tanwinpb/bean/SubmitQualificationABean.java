/*
 * Holds one flat entry of a qualification application. It carries the applicant's identity, region
 * codes, contact, ID card picture references, enterprise codes and bank account fields, next to a
 * single type and that type's pictures. It has setters only, so no code here reads the values
 * back; it is filled in field by field and handed on as a whole. SubmitQualificationBean instead
 * keeps all its types in a list of ListBean entries, while this class keeps one type and one
 * qualificationImg per object.
 */
package com.selrotix.tanwinpb.bean;

import java.util.ArrayList;

/**
 * One entry of a qualification application as it is sent: the applicant's details repeated for
 * each qualification type, with that type's pictures.
 */
public class SubmitQualificationABean {

    /**
     * Stored as an int with no range check; the setter accepts any value.
     */
    private int applicantType;
    /**
     * province, city and area are int codes, while the bank card's cardProvince and cardCity are
     * strings, so the two sets of location fields are not interchangeable.
     */
    private int province;
    private int city;
    private int area;
    private String address;
    private String idNo;
    private String name;
    private String phone;
    private String type;
    private String cardNo;
    private String idCardEmblemImg;
    private String idCardPortraitImg;
    /**
     * The setter keeps the given list object itself, so later changes the caller makes to that
     * list show up here too.
     */
    private ArrayList<String> qualificationImg;
    private String entName;
    private String legalName;
    private String accountName;
    private String codeUsc;
    private String codeOrg;
    private String codeReg;
    private String cardProvince;
    private String cardCity;
    private String bank;
    private String branch;

    public void setApplicantType(int applicantType) {
        this.applicantType = applicantType;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIdCardEmblemImg(String idCardEmblemImg) {
        this.idCardEmblemImg = idCardEmblemImg;
    }

    public void setIdCardPortraitImg(String idCardPortraitImg) {
        this.idCardPortraitImg = idCardPortraitImg;
    }

    public void setQualificationImg(ArrayList<String> qualificationImg) {
        this.qualificationImg = qualificationImg;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCodeUsc(String codeUsc) {
        this.codeUsc = codeUsc;
    }

    public void setCodeOrg(String codeOrg) {
        this.codeOrg = codeOrg;
    }

    public void setCodeReg(String codeReg) {
        this.codeReg = codeReg;
    }

    public void setCardProvince(String cardProvince) {
        this.cardProvince = cardProvince;
    }

    public void setCardCity(String cardCity) {
        this.cardCity = cardCity;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}
