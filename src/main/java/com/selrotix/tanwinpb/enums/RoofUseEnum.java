/*
 * Enumerates roof use options as integer codes with labels for the design data; ofType resolves a
 * stored code to its constant.
 */
package com.selrotix.tanwinpb.enums;

/*
    订单需发电设计资料: 屋顶用途 : RoofUseEnum
 */
public enum RoofUseEnum {
    DEBRIS(1, "堆放杂物"),
    LIVE(2, "住人"),
    IDLE(3, "闲置"),
    /**
     * The other option uses code 99, so 4 through 98 map to null in ofType.
     */
    OTHER(99, "其它");

    private int type;
    private String info;

    RoofUseEnum(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public static RoofUseEnum ofType(Integer type) {
        if (type != null) {
            for (RoofUseEnum rue : values()) {
                if (rue.type == type) {
                    return rue;
                }
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
