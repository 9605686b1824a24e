/*
 * Maps each order action button to an integer code and a display label; ofType scans values() to
 * turn a stored code back into its constant.
 */
package com.selrotix.tanwinpb.enums;

/*
  订单中所有按钮编辑:
 */
public enum ButtonTypeEnum {
    TYPE1(1, "接单"),
    TYPE2(2, "拒绝"),
    TYPE3(3, "征信及合同上传"),
    TYPE4(4, "征信材料审核"),
    TYPE5(5, "勘察"),
    TYPE6(6, "补充征信"),
    TYPE7(7, "面签"),
    TYPE8(8, "开始安装"),
    TYPE9(9, "扫码安装"),
    TYPE10(10, "自验"),
    TYPE11(11, "开始返工"),
    TYPE12(12, "申请竣工验收"),
    TYPE13(13, "下载设计稿"),
    TYPE14(14, "标记报备结果"),
    TYPE15(15, "预约并网验收"),
    TYPE16(16, "标记并网验收结果"),
    TYPE17(17, "上传发用电合同"),
    TYPE18(18, "开始配送"),
    TYPE19(19, "已送达"),
    TYPE20(20, "飞行检查"),
    TYPE21(21, "竣工验收"),
    TYPE22(22, "开始维修"),
    TYPE23(23, "申请结算"),
    TYPE24(24, "上传设计方案"),
    /**
     * Names and codes cross here: TYPE26 has code 25 and TYPE25 has code 26, so resolve by code,
     * not by name.
     */
    TYPE26(25, "支付"),
    TYPE25(26, "签署合同");

    private int type;
    private String info;

    ButtonTypeEnum(int type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Yields null for a null argument or an unknown code such as 27; the null check must come
     * before the comparison, which unboxes the Integer.
     */
    public static ButtonTypeEnum ofType(Integer type) {
        if (type != null) {
            for (ButtonTypeEnum bte : values()) {
                if (bte.type == type) {
                    return bte;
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
