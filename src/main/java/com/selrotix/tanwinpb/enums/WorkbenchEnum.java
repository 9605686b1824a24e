/*
 * Lists workbench entry points as codes 10 to 90 in steps of ten, each with a label; ofType turns
 * a code into its entry or null.
 */
package com.selrotix.tanwinpb.enums;

/**
 * 工作台功能入口
 */
public enum WorkbenchEnum {

    TYPE1(10, "我的项目"),

    TYPE2(20, "团队管理"),

    TYPE3(30, "设备采购"),

    TYPE4(40, "资料下载"),

    TYPE5(50, "贷款预算"),

    TYPE6(60, "收益测算"),

    TYPE7(70, "我要报单"),

    TYPE8(80, "报单价格"),

    TYPE9(90, "邀人赚钱");

    private int type;
    private String info;

    WorkbenchEnum(int type, String info){
        this.type = type;
        this.info = info;
    }

    public static WorkbenchEnum ofType(Integer type){
        // values() returns a new array on each call, so it is taken once; a null code still skips
        // the loop and yields null.
        WorkbenchEnum[] types = values();
        if(type != null){
            for (WorkbenchEnum e: types){
                if (e.type == type){
                    return e;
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
