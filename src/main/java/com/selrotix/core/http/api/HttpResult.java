package com.selrotix.core.http.api;

/**
 * The server's answer envelope: code 0 is success, msg says why otherwise, data is the payload.
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // For logs. A null msg prints as 'null', and data uses its own toString.
        return "HttpResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
