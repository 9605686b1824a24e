package com.selrotix.tanwinpb.enums;

/*
    订单需发电设计资料: 斜屋顶结构 : ZiRoomTypeEnum
 */
public enum ZiRoomTypeEnum {
    /**
     * Codes start at 0, as the sloped-roof structure picker offers them.
     */
    WOOD(0, "木梁"),
    CONCRETE(1, "水泥现浇");

    private int type;
    private String info;

    ZiRoomTypeEnum(int type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * A null argument or a code other than 0 and 1 returns null.
     */
    public static ZiRoomTypeEnum ofType(Integer type) {
        if (type != null) {
            for (ZiRoomTypeEnum zrte : values()) {
                // The Integer unboxes to int here, so codes compare by value rather than by object
                // identity.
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
