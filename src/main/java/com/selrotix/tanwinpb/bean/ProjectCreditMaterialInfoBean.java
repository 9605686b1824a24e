/*
 * Holds one boolean capacityFlag, false until setCapacityFlag(true) is called.
 */
package com.selrotix.tanwinpb.bean;

public class ProjectCreditMaterialInfoBean {
    private boolean capacityFlag;

    public void setCapacityFlag(boolean capacityFlag) {
        this.capacityFlag = capacityFlag;
    }

    public boolean isCapacityFlag() {
        return capacityFlag;
    }
}
