/*
 * Lists role page functions as codes in steps of ten, 10 through 250, each with a label; ofType
 * maps a code back to its constant.
 */
package com.selrotix.tanwinpb.enums;

/*
    角色管理,角色页面功能
 */
public enum RoleFunctionEnum {
    TYPE1(10, "报新单"),
    TYPE2(20, "已报的订单"),
    TYPE3(30, "市场结算订单"),
    TYPE4(40, "并网新单"),
    TYPE5(50, "待办并网报备"),
    TYPE6(60, "待办并网验收"),
    TYPE7(70, "待取得购售电合同"),
    TYPE8(80, "并网结算订单"),
    TYPE9(90, "施工新单"),
    TYPE10(100, "待施工的任务"),
    TYPE11(110, "已完工的任务"),
    TYPE12(120, "竣工验收中的任务"),
    TYPE13(130, "施工结算订单"),
    TYPE14(140, "待配送"),
    TYPE15(150, "配送中"),
    TYPE16(160, "已完成"),
    TYPE17(170, "待征信"),
    TYPE18(180, "待面签"),
    /**
     * Labels repeat across constants (TYPE16, TYPE19 and TYPE22 share one), so only the code
     * identifies a function; never resolve by label.
     */
    TYPE19(190, "已完成"),
    TYPE20(200, "施工中"),
    TYPE21(210, "待验收"),
    TYPE22(220, "已完成"),
    TYPE23(230, "运维新单"),
    TYPE24(240, "待修"),
    TYPE25(250, "完成");

    private int type;
    private String info;

    RoleFunctionEnum(int type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Codes between steps, such as 15, match nothing and return null, as does a null argument.
     */
    public static RoleFunctionEnum ofType(Integer type) {
        if (type != null) {
            for (RoleFunctionEnum rfe : values()) {
                if (rfe.type == type) {
                    return rfe;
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
