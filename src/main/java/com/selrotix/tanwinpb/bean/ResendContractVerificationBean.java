package com.selrotix.tanwinpb.bean;

/**
 * Reply to a contract verification code (re)send: the phone the code went to.
 */
public class ResendContractVerificationBean {

    /**
     * Held as given; nothing here masks or checks the number.
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
