/*
 * Describes one progress step: a title, a time kept as text, and two integer state codes that read
 * 0 until set; no code here interprets those codes.
 */
package com.selrotix.tanwinpb.bean;

public class WithdrawDepositProgressBean {
    /**
     * The field and its accessors are spelled accounTtime with that capital T, so any code
     * matching by name must use that exact spelling.
     */
    private String accounTtime;
    private int nodeState;
    private int operateState;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccounTtime() {
        return accounTtime;
    }

    public void setAccounTtime(String accounTtime) {
        this.accounTtime = accounTtime;
    }

    public int getNodeState() {
        return nodeState;
    }

    public void setNodeState(int nodeState) {
        this.nodeState = nodeState;
    }

    public int getOperateState() {
        return operateState;
    }

    public void setOperateState(int operateState) {
        this.operateState = operateState;
    }
}
