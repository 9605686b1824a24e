package com.selrotix.tanwinpb.enums;

/*
    订单需发电设计资料: 平屋顶结构、阳光房地基 : ZiRoomTypeEnum2
 */
public enum ZiRoomTypeEnum2 {
    /**
     * Codes start at 0, as the flat-roof structure and sun room foundation pickers offer them.
     */
    PRECAST(0, "预制板"),
    CONCRETE(1, "水泥现浇");

    private int type;
    private String info;

    ZiRoomTypeEnum2(int type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * A null argument or a code other than 0 and 1 returns null.
     */
    public static ZiRoomTypeEnum2 ofType(Integer type) {
        // Null is checked first because comparing it with an int would unbox it and throw
        // NullPointerException.
        if (type != null) {
            for (ZiRoomTypeEnum2 zrte : values()) {
                if (zrte.type == type) {
                    return zrte;
                }
            }
        }
        return null;
    }

    public String getInfo() {
        return info;
    }
}
