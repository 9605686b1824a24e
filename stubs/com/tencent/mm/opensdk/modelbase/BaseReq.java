/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a request the app sends to WeChat. Not the real SDK. */
package com.tencent.mm.opensdk.modelbase;

/**
 * Only getType; the real BaseReq also has transaction, openId and checkArgs.
 */
public abstract class BaseReq {

    public abstract int getType();
}
