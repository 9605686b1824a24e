/* Stand-in for Umeng share (com.umeng.socialize.bean): the share targets the app names. Not the real SDK. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
