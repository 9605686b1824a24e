/*
 * Groups credit application material into four separately settable parts: work and identity
 * details, family income and assets, spouse details, and phone-side files and photos. Each part is
 * a static nested class with only fields, getters and setters, so no value is checked, parsed or
 * computed here. A part left unset stays null, and the outer getters return the stored part object
 * itself, so edits made to a returned part change this bean. The parts are independent: nothing
 * ties the mate fields in the family income part to those in the spouse part.
 */
package com.selrotix.tanwinpb.bean;

import java.util.ArrayList;
import java.util.List;

public class CreditMaterialBean {

    /**
     * On a fresh bean, a chained call such as getWorkInformation().getCompany() throws a
     * NullPointerException, because the part is only present after its setter runs.
     */
    private WorkInformationBean workInformation;
    private FamilyIncomeBean familyIncome;
    private SpouseBean spouse;
    private PhoneMaterialBean phoneMaterial;

    public WorkInformationBean getWorkInformation() {
        return workInformation;
    }

    public void setWorkInformation(WorkInformationBean workInformation) {
        this.workInformation = workInformation;
    }

    public FamilyIncomeBean getFamilyIncome() {
        return familyIncome;
    }

    public void setFamilyIncome(FamilyIncomeBean familyIncome) {
        this.familyIncome = familyIncome;
    }

    public SpouseBean getSpouse() {
        return spouse;
    }

    public void setSpouse(SpouseBean spouse) {
        this.spouse = spouse;
    }

    public PhoneMaterialBean getPhoneMaterial() {
        return phoneMaterial;
    }

    public void setPhoneMaterial(PhoneMaterialBean phoneMaterial) {
        this.phoneMaterial = phoneMaterial;
    }

    /**
     * Identity, bank card, location, company and domicile values. Fields have package access, so
     * other classes in this package can write them directly without going through the setters.
     */
    public static class WorkInformationBean {

        /**
         * idCard, card_number and the other text values are stored exactly as given, with no
         * length or format check.
         */
        String idCard;
        String card_number;
        String card_holder;
        String opening_bank;
        /**
         * locationLive is free text kept apart from the three location codes below; setting one
         * does not update the others.
         */
        String locationLive;
        /**
         * Province, city and area are separate int codes, each 0 until set, so an unset level
         * cannot be told from a code of 0.
         */
        int locationProvince;
        int locationCity;
        int locationArea;
        String company;
        String post;
        String companyAddress;
        String familyAddress;
        /**
         * The domicile codes follow the same layout as the location codes but are stored
         * independently, so the two sets may differ.
         */
        int domicileProvince;
        int domicileCity;
        int domicileArea;
        /**
         * martalStatus is a bare int with no allowed range enforced here; it reads 0 until set.
         */
        int martalStatus;
        /**
         * Defaults to false, so never setting it reads the same as setting it to false.
         */
        boolean downPayment;

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getCard_holder() {
            return card_holder;
        }

        public void setCard_holder(String card_holder) {
            this.card_holder = card_holder;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public void setOpening_bank(String opening_bank) {
            this.opening_bank = opening_bank;
        }

        public String getLocationLive() {
            return locationLive;
        }

        public void setLocationLive(String locationLive) {
            this.locationLive = locationLive;
        }

        public int getLocationProvince() {
            return locationProvince;
        }

        public void setLocationProvince(int locationProvince) {
            this.locationProvince = locationProvince;
        }

        public int getLocationCity() {
            return locationCity;
        }

        public void setLocationCity(int locationCity) {
            this.locationCity = locationCity;
        }

        public int getLocationArea() {
            return locationArea;
        }

        public void setLocationArea(int locationArea) {
            this.locationArea = locationArea;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getFamilyAddress() {
            return familyAddress;
        }

        public void setFamilyAddress(String familyAddress) {
            this.familyAddress = familyAddress;
        }

        public int getDomicileProvince() {
            return domicileProvince;
        }

        public void setDomicileProvince(int domicileProvince) {
            this.domicileProvince = domicileProvince;
        }

        public int getDomicileCity() {
            return domicileCity;
        }

        public void setDomicileCity(int domicileCity) {
            this.domicileCity = domicileCity;
        }

        public int getDomicileArea() {
            return domicileArea;
        }

        public void setDomicileArea(int domicileArea) {
            this.domicileArea = domicileArea;
        }

        public int getMartalStatus() {
            return martalStatus;
        }

        public void setMartalStatus(int martalStatus) {
            this.martalStatus = martalStatus;
        }

        public boolean isDownPayment() {
            return downPayment;
        }

        public void setDownPayment(boolean downPayment) {
            this.downPayment = downPayment;
        }
    }

    /**
     * Amounts such as wage, familyIncome, familyDebt, houseValue, carPrice and carLoanBalance are
     * Strings, so no arithmetic or range check happens here; turning them into numbers is up to
     * the code that reads them.
     */
    public static class FamilyIncomeBean {

        /**
         * These five mate fields repeat the ones in SpouseBean but are separate storage; nothing
         * in this class copies values between the two parts.
         */
        String mateName;
        String mateIdCard;
        String mateCompany;
        String matePost;
        String mateWage;
        String wage;
        String orderIncome;
        /**
         * This String shares its name with the outer familyIncome part but is a single text value,
         * so getFamilyIncome().getFamilyIncome() yields this String.
         */
        String familyIncome;
        String familyDebt;
        String externalGuarantee;
        String repaymentMonth;
        /**
         * houseSituation is an int code with no range checked here; it reads 0 until set.
         */
        int houseSituation;
        String houseValue;
        /**
         * hasCar defaults to false, and the car fields below are stored regardless of it, so they
         * may hold text while hasCar is false.
         */
        boolean hasCar;
        /**
         * carBuyYear is text, not a date or int, so no year validation occurs.
         */
        String carBuyYear;
        String carPrice;
        String carLoanBalance;

        public String getMateName() {
            return mateName;
        }

        public void setMateName(String mateName) {
            this.mateName = mateName;
        }

        public String getMateIdCard() {
            return mateIdCard;
        }

        public void setMateIdCard(String mateIdCard) {
            this.mateIdCard = mateIdCard;
        }

        public String getMateCompany() {
            return mateCompany;
        }

        public void setMateCompany(String mateCompany) {
            this.mateCompany = mateCompany;
        }

        public String getMatePost() {
            return matePost;
        }

        public void setMatePost(String matePost) {
            this.matePost = matePost;
        }

        public String getMateWage() {
            return mateWage;
        }

        public void setMateWage(String mateWage) {
            this.mateWage = mateWage;
        }

        public String getWage() {
            return wage;
        }

        public void setWage(String wage) {
            this.wage = wage;
        }

        public String getOrderIncome() {
            return orderIncome;
        }

        public void setOrderIncome(String orderIncome) {
            this.orderIncome = orderIncome;
        }

        public String getFamilyIncome() {
            return familyIncome;
        }

        public void setFamilyIncome(String familyIncome) {
            this.familyIncome = familyIncome;
        }

        public String getFamilyDebt() {
            return familyDebt;
        }

        public void setFamilyDebt(String familyDebt) {
            this.familyDebt = familyDebt;
        }

        public String getExternalGuarantee() {
            return externalGuarantee;
        }

        public void setExternalGuarantee(String externalGuarantee) {
            this.externalGuarantee = externalGuarantee;
        }

        public String getRepaymentMonth() {
            return repaymentMonth;
        }

        public void setRepaymentMonth(String repaymentMonth) {
            this.repaymentMonth = repaymentMonth;
        }

        public int getHouseSituation() {
            return houseSituation;
        }

        public void setHouseSituation(int houseSituation) {
            this.houseSituation = houseSituation;
        }

        public String getHouseValue() {
            return houseValue;
        }

        public void setHouseValue(String houseValue) {
            this.houseValue = houseValue;
        }

        public boolean isHasCar() {
            return hasCar;
        }

        public void setHasCar(boolean hasCar) {
            this.hasCar = hasCar;
        }

        public String getCarBuyYear() {
            return carBuyYear;
        }

        public void setCarBuyYear(String carBuyYear) {
            this.carBuyYear = carBuyYear;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public String getCarLoanBalance() {
            return carLoanBalance;
        }

        public void setCarLoanBalance(String carLoanBalance) {
            this.carLoanBalance = carLoanBalance;
        }
    }

    /**
     * A standalone part with only the five mate fields; mateWage is text, like the wage values in
     * FamilyIncomeBean.
     */
    public static class SpouseBean {

        String mateName;
        String mateIdCard;
        String mateCompany;
        String matePost;
        String mateWage;

        public String getMateName() {
            return mateName;
        }

        public void setMateName(String mateName) {
            this.mateName = mateName;
        }

        public String getMateIdCard() {
            return mateIdCard;
        }

        public void setMateIdCard(String mateIdCard) {
            this.mateIdCard = mateIdCard;
        }

        public String getMateCompany() {
            return mateCompany;
        }

        public void setMateCompany(String mateCompany) {
            this.mateCompany = mateCompany;
        }

        public String getMatePost() {
            return matePost;
        }

        public void setMatePost(String matePost) {
            this.matePost = matePost;
        }

        public String getMateWage() {
            return mateWage;
        }

        public void setMateWage(String mateWage) {
            this.mateWage = mateWage;
        }
    }

    /**
     * Holds two string lists and a list of CreditFileBean.FileBean entries, keeping the exact list
     * objects passed to the setters. hts and photos are typed as ArrayList, so callers must supply
     * that concrete class, while fileBeans accepts any List.
     */
    public static class PhoneMaterialBean {

        /**
         * No list is created here, so each stays null until its setter runs, and adding to one on
         * a fresh bean throws a NullPointerException.
         */
        ArrayList<String> hts;
        ArrayList<String> photos;
        List<CreditFileBean.FileBean> fileBeans;

        public ArrayList<String> getHts() {
            return hts;
        }

        public void setHts(ArrayList<String> hts) {
            this.hts = hts;
        }

        public List<CreditFileBean.FileBean> getFileBeans() {
            return fileBeans;
        }

        public void setFileBeans(List<CreditFileBean.FileBean> fileBeans) {
            this.fileBeans = fileBeans;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }

        public void setPhotos(ArrayList<String> photos) {
            this.photos = photos;
        }
    }

}
