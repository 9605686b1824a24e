/*
 * Enumerates sun room fitting options for the generation design data as codes 0 to 2 with labels;
 * ofType maps a stored code back.
 */
package com.selrotix.tanwinpb.enums;

/*
    订单需发电设计资料: 阳光房配件 : ZiRoomTypeEnum3
 */
public enum ZiRoomTypeEnum3 {
    /**
     * Numbering starts at 0 here, unlike the other code lists, so 0 is a valid code and matches
     * this constant.
     */
    GLASS(0, "彩钢棚"),
    CYAN(1, "导水槽式"),
    CYANS(2, "打胶式");

    private int type;
    private String info;

    ZiRoomTypeEnum3(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public static ZiRoomTypeEnum3 ofType(Integer type) {
        if (type != null) {
            for (ZiRoomTypeEnum3 zrte : values()) {
                if (zrte.type == type) {
                    return zrte;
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
