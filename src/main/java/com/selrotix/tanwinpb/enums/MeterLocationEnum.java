/*
 * Lists electricity meter mounting locations as an integer code plus a label; ofType maps a stored
 * code back to its constant.
 */
package com.selrotix.tanwinpb.enums;

/*
    存放电表位置:
 */
public enum MeterLocationEnum {
    FIRSTFLOOR_OUTER_WALL(1, "一楼外墙"),
    FIRSTFLOOR_INDOOR(2, "一楼室内"),
    UNIT_CHANNEL(3, "单元通道"),
    BASEMENT(4, "地下室"),
    /**
     * Code 99 is a catch-all, so codes are not contiguous: 5 through 98 resolve to null.
     */
    OTHER(99,"其它");

    private String info;
    private int type;

    public static MeterLocationEnum ofType(Integer type) {
        if (type != null) {
            for (MeterLocationEnum mle : values()) {
                if (mle.type == type) {
                    return mle;
                }
            }
        }
        return null;
    }

    MeterLocationEnum(int type, String info) {
        setType(type);
        setInfo(info);
    }

    public int getType() {
        return type;
    }

    /**
     * Enum constants are shared singletons, so a new code here changes what every caller reads and
     * what ofType matches.
     */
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
