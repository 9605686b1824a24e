/*
 * A partner's profit split, read through getters only. Ratios arrive as text such as "30", so
 * Integer.parseInt must be guarded against null or an empty string.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * The profit split with one partner; ratios are whole percentages as text.
 */
public class DistributionProportionInfoBean {

    private int memId;
    private String name;
    private String phone;
    private String projectRatio;
    private String partnerProjectRatio;
    /**
     * The ratio values offered for selection, each also a text number.
     */
    private List<String> setRatioList;

    public int getMemId() {
        return memId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjectRatio() {
        return projectRatio;
    }

    public String getPartnerProjectRatio() {
        return partnerProjectRatio;
    }

    public List<String> getSetRatioList() {
        return setRatioList;
    }
}
