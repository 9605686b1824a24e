package com.selrotix.tanwinpb.bean;

/**
 * The outcome of a WeChat payment, posted on the EventBus to the screen that started it: code "0"
 * is paid, "-1" failed and "-2" cancelled by the user; message says why when it is not paid.
 */
public class EventPay {
    /**
     * Codes are strings, so compare them with equals. Only "0" means paid; the other codes come
     * with a message.
     */
    private String code;
    private String message;

    public EventPay(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
