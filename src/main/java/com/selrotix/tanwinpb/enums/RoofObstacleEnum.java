/*
 * Enumerates roof obstacle options for an order's generation design data, each an integer code
 * with a label; ofType resolves a stored code to its constant.
 */
package com.selrotix.tanwinpb.enums;

/*
    订单需发电设计资料: 屋顶障碍物 : RoofObstacleEnum
 */
public enum RoofObstacleEnum {
    WATER_HEATER(1, "热水器"),
    CHIMNEY(2, "烟囱"),
    TREES(3, "高树"),
    TREESS(4, "建筑物"),
    BUILDING(5, "屋顶避雷设施"),
    /**
     * Code 99 sits apart from 1 to 5, so ofType returns null for 6 through 98.
     */
    LIGHTNING_PROTECTION(99, "无");

    private int type;
    private String info;

    RoofObstacleEnum(int type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Returns null for a null argument or an unmatched code.
     */
    public static RoofObstacleEnum ofType(Integer type) {
        if (type != null) {
            for (RoofObstacleEnum roe : values()) {
                if (roe.type == type) {
                    return roe;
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
