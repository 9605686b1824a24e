/*
 * Receives the intents WeChat sends back and lets the SDK dispatch them to onReq or onResp. A pay
 * response becomes an EventPay on the default EventBus, carrying the error code as text and a
 * message. An unrecognised intent or any response finishes the activity, and requests are ignored.
 */
package com.selrotix.tanwinpb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selrotix.tanwinpb.bean.EventPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands back the result of a payment (WeChat starts this class by its name, so it
 * must stay in the package wxapi). Posts the result as an EventPay and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Kept after onCreate so that onNewIntent can hand later intents to the same API object.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance gets later intents here instead of in onCreate, so setIntent keeps
        // getIntent current.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String message;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Success carries an empty message, and every other case begins with a
                    // full-width colon.
                    message = "";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    message = "：已取消支付";
                    break;
                default:
                    // Falls back to a fixed text when the SDK gives no errStr.
                    message = "：" + (resp.errStr == null ? "支付出错" : resp.errStr);
                    break;
            }
            // The code is sent as a decimal string, so ERR_OK (0) becomes "0".
            EventBus.getDefault().post(new EventPay(String.valueOf(resp.errCode), message));
        }
        // Finishes for every response type, not only for payments.
        finish();
    }
}
