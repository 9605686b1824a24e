/*
 * Holds the reply to a video signing request, a channel key and a token, each read and written
 * through plain getters and setters.
 */
package com.selrotix.tanwinpb.activity.visa;

/**
 *  请求视频面签的 返回值
 */
public class AskVideo {

    private String channelKey;
    private String token;

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
