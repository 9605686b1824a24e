/*
 * Holds one face-sign form as plain fields with no logic: a caller fills it through the setters,
 * or the two public fields Lender.lenderName and InfoImg.url, and reads it back through the
 * getters. Every value stays null until it is set. The main borrower's identity data sits on the
 * outer object, each co-borrower's in a Lender, and every photo in an InfoImg holding one url. No
 * method checks, converts or copies anything, so what a caller stores is exactly what the next
 * reader gets.
 */
package com.selrotix.tanwinpb.activity.visa;

import java.util.List;

/**
 * Video face-sign form of a project: the main borrower, the loan, the co-borrowers, the loan
 * products to pick from and review remarks. Also kept locally as a JSON draft.
 */
public class VideoFaceBean {

    /**
     * projectId and faceSignInfoId are kept as text and never checked, so an empty or missing id
     * reaches whatever reads it unchanged.
     */
    private String projectId;
    private String faceSignInfoId;
    private String ownerName;
    private String lenderId;
    /**
     * Nothing here ties loanProductType to an entry of loanProductList; a caller that wants a
     * product's name must find the LoanProduct whose productType equals this value itself.
     */
    private String loanProductType;
    /**
     * The money and term fields are strings with no format rule, so a caller that computes with
     * them must parse them and cope with null or non-numeric text.
     */
    private String loanAmount;
    private String loanYear;
    private String contractPrice;
    private String idCard;
    private String idCardValidityPeriod;
    private String idCardAddress;
    /**
     * Either photo may be null, or may be an InfoImg whose url is still null, so a reader checks
     * both levels before using one.
     */
    private InfoImg idBackImg;
    private InfoImg idFrontImg;
    /**
     * The three lists are held by reference: each setter stores the list it is given and each
     * getter returns that same list, so adding to a returned list changes this bean. A list that
     * was never set is null rather than empty.
     */
    private List<Lender> lenderList;
    private List<LoanProduct> loanProductList;
    private List<Review> reviewList;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setFaceSignInfoId(String faceSignInfoId) {
        this.faceSignInfoId = faceSignInfoId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setLenderId(String lenderId) {
        this.lenderId = lenderId;
    }

    public void setLoanProductType(String loanProductType) {
        this.loanProductType = loanProductType;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanYear(String loanYear) {
        this.loanYear = loanYear;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardValidityPeriod(String idCardValidityPeriod) {
        this.idCardValidityPeriod = idCardValidityPeriod;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public void setIdBackImg(InfoImg idBackImg) {
        this.idBackImg = idBackImg;
    }

    public void setIdFrontImg(InfoImg idFrontImg) {
        this.idFrontImg = idFrontImg;
    }

    public void setLenderList(List<Lender> lenderList) {
        this.lenderList = lenderList;
    }

    public void setLoanProductList(List<LoanProduct> loanProductList) {
        this.loanProductList = loanProductList;
    }

    public void setReviewList(List<Review> reviewList) {
        this.reviewList = reviewList;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getFaceSignInfoId() {
        return faceSignInfoId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getLenderId() {
        return lenderId;
    }

    public String getLoanProductType() {
        return loanProductType;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanYear() {
        return loanYear;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardValidityPeriod() {
        return idCardValidityPeriod;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public InfoImg getIdBackImg() {
        return idBackImg;
    }

    public InfoImg getIdFrontImg() {
        return idFrontImg;
    }

    public List<Lender> getLenderList() {
        return lenderList;
    }

    public List<LoanProduct> getLoanProductList() {
        return loanProductList;
    }

    public List<Review> getReviewList() {
        return reviewList;
    }

    /**
     * One co-borrower. lenderName is read directly by the face-sign screen.
     */
    public static class Lender {
        /**
         * lenderName is public and also has a setter; both write the same field and the setter
         * adds nothing, so either way of changing it gives the same result.
         */
        public String lenderName;
        private String idCard;
        private String idCardValidityPeriod;
        private String idCardAddress;
        private InfoImg idBackImg;
        private InfoImg idFrontImg;
        /**
         * Beside the two identity photos, each co-borrower carries two more, grantAuthImg and
         * oneselfSignImg, and each stays null until it is set.
         */
        private InfoImg grantAuthImg;
        private InfoImg oneselfSignImg;

        public void setLenderName(String lenderName) {
            this.lenderName = lenderName;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdCardValidityPeriod(String idCardValidityPeriod) {
            this.idCardValidityPeriod = idCardValidityPeriod;
        }

        public void setIdCardAddress(String idCardAddress) {
            this.idCardAddress = idCardAddress;
        }

        public void setIdBackImg(InfoImg idBackImg) {
            this.idBackImg = idBackImg;
        }

        public void setIdFrontImg(InfoImg idFrontImg) {
            this.idFrontImg = idFrontImg;
        }

        public void setGrantAuthImg(InfoImg grantAuthImg) {
            this.grantAuthImg = grantAuthImg;
        }

        public void setOneselfSignImg(InfoImg oneselfSignImg) {
            this.oneselfSignImg = oneselfSignImg;
        }

        public String getLenderName() {
            return lenderName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdCardValidityPeriod() {
            return idCardValidityPeriod;
        }

        public String getIdCardAddress() {
            return idCardAddress;
        }

        public InfoImg getIdBackImg() {
            return idBackImg;
        }

        public InfoImg getIdFrontImg() {
            return idFrontImg;
        }

        public InfoImg getGrantAuthImg() {
            return grantAuthImg;
        }

        public InfoImg getOneselfSignImg() {
            return oneselfSignImg;
        }
    }

    /**
     * One uploaded image; url is a remote address, or a local path until it is uploaded.
     */
    public static class InfoImg {
        /**
         * url is public as well as reachable through setUrl and getUrl; all three touch the same
         * field, so nothing runs when it changes.
         */
        public String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One loan product: its type code and display name.
     */
    public static class LoanProduct {
        /**
         * Both values are plain strings with no uniqueness check, so a list may hold two products
         * with the same productType.
         */
        private String productType;
        private String productName;

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName;
        }
    }

    /**
     * One loan amount option.
     */
    public static class loanMoney {
    }

    /**
     * One review remark: its date and reason.
     */
    public static class Review {
        /**
         * date is kept as text and never parsed, so its format, and any ordering of remarks by it,
         * is whatever the source supplied.
         */
        private String date;
        private String reason;

        public void setDate(String date) {
            this.date = date;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDate() {
            return date;
        }

        public String getReason() {
            return reason;
        }
    }
}
