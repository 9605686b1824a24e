/*
 * A read-only holder with getters only. A signer uses either the personal fields, name and idNo,
 * or the enterprise fields, entName and legalName. Fields that do not apply stay null.
 */
package com.selrotix.tanwinpb.bean;

/**
 * The signer's details for generating a contract, person or enterprise.
 */
public class ContractDataBean {

    private String name;
    private String idNo;
    private String entName;
    private String legalName;
    private String phone;
    private String accountName;
    private String branch;
    /**
     * Kept as text so every digit, including a leading zero, survives unchanged.
     */
    private String cardNo;

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getEntName() {
        return entName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardNo() {
        return cardNo;
    }
}
