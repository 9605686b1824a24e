package com.selrotix.tanwinpb.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment from the parameters the server signed for an order. WeChat answers
 * through wxapi.WXPayEntryActivity, which posts an EventPay.
 */
public class WechatPayUtils {

    private final WXPayBuilder builder;

    private WechatPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Sends the payment request as it is: the sign is the server's, nothing is signed here.
     *
     * @param appId the app's WeChat id, the one the server signed the order for
     */
    public void toWXPayNotSign(Context context, String appId) {
        // The request carries the builder's appId; registerApp uses the argument. Both must be the
        // id the server signed for.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // Registered before sendReq so WeChat knows which app is asking.
        api.registerApp(appId);
        PayReq request = new PayReq();
        // The server's sign covers these values, so each must reach WeChat exactly as the server
        // sent it. A changed value makes WeChat reject the payment.
        request.appId = builder.getAppId();
        request.partnerId = builder.getPartnerId();
        request.prepayId = builder.getPrepayId();
        // WeChat's "package" field; the Java name avoids the keyword.
        request.packageValue = builder.getPackageValue();
        request.nonceStr = builder.getNonceStr();
        // Passed on as the server's text, in seconds, as it was signed.
        request.timeStamp = builder.getTimeStamp();
        request.sign = builder.getSign();
        api.sendReq(request);
    }

    /**
     * Collects the payment parameters; build() makes the WechatPayUtils that sends them.
     */
    public static class WXPayBuilder {
        /**
         * Unset fields stay null and are sent as null.
         */
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WechatPayUtils build() {
            // Keeps the builder itself, not its values. Setters called after build() still change
            // what toWXPayNotSign sends.
            return new WechatPayUtils(this);
        }

        public String getAppId() {
            return appId;
        }

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public String getSign() {
            return sign;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }
    }
}
