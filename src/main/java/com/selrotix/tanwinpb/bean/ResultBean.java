package com.selrotix.tanwinpb.bean;

/**
 * A server answer with no payload: code 0 is success, msg is the server's message.
 */
public class ResultBean {

    /**
     * An unset code stays 0, the same value that means success.
     */
    private int code;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
