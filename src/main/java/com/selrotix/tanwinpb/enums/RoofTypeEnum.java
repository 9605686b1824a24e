/*
 * Enumerates roof types for the generation design data, both single kinds and combinations, as
 * codes 1 to 7 with labels; ofType turns a stored code back into a constant.
 */
package com.selrotix.tanwinpb.enums;

/*
    订单需发电设计资料: 屋顶类型 : RoofTypeEnum
 */
public enum RoofTypeEnum {
    BEVEL(1, "斜屋顶"),
    FLAT(2, "平屋顶"),
    SUN_ROOM(3, "阳光房"),
    SUN_ROOM_BEVEL(4, "阳光房+斜屋顶"),
    SUN_ROOM_FLAT(5, "阳光房+平屋顶"),
    SUN_ROOM_SIX(6, "斜屋顶+平屋顶"),
    SUN_ROOM_SEVEN(7, "斜屋顶+平屋顶+阳光房");

    private int type;
    private String info;

    RoofTypeEnum(int type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Returns null for a null argument or any code outside 1 to 7, so callers must handle a
     * missing match.
     */
    public static RoofTypeEnum ofType(Integer type) {
        if (type != null) {
            for (RoofTypeEnum rte : values()) {
                if (rte.type == type) {
                    return rte;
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
