package com.selrotix.tanwinpb.bean;

/**
 * Reply to a qualification application; step "checkCode" means SMS verification follows.
 */
public class QualificationBean {

    /**
     * Any step other than checkCode, null included, carries no verification step.
     */
    private String step;

    public void setStep(String step) {
        this.step = step;
    }

    public String getStep() {
        return step;
    }
}
