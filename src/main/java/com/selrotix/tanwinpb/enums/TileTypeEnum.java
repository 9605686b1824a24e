/*
 * Enumerates tile types for survey photo data as an integer code and a label, with ofType as the
 * reverse lookup.
 */
package com.selrotix.tanwinpb.enums;

/*
    订单勘察图片信息: 瓦片类型 : TileType
 */
public enum TileTypeEnum {
    GLASS(1, "琉璃瓦"),
    /**
     * Codes are neither sequential nor in declaration order (1, 5, 4), so code and ordinal differ;
     * codes 2 and 3 resolve to null.
     */
    CYAN(5, "黑瓦"),
    ELSE(4, "其他瓦");

    private int type;
    private String info;

    TileTypeEnum(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public static TileTypeEnum ofType(Integer type) {
        if (type != null) {
            for (TileTypeEnum tte : values()) {
                if (tte.type == type) {
                    return tte;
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
