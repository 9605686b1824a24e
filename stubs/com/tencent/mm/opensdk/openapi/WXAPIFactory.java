/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): there is no WeChat here, so a payment request is answered at once, as WeChat answers, by starting the app's wxapi.WXPayEntryActivity; the answer is "cancelled by the user" (unpaid) unless a test sets another one. Not the real SDK. */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static volatile int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    /**
     * Only tests call this: the error code the following payments are answered with
     * (BaseResp.ErrCode.ERR_OK stands for a paid order).
     */
    public static void setPayAnswerForTest(int errCode) {
        payAnswer = errCode;
    }

    /**
     * Back to the unpaid answer.
     */
    public static void resetPayAnswer() {
        payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
    }

    private static final class StandInApi implements IWXAPI {

        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && appId.length() > 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only a PayReq is answered; the real SDK also sends other request kinds to WeChat.
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            resp.prepayId = pay.prepayId;
            if (!pay.checkArgs() || (appId != null && !appId.equals(pay.appId))) {
                resp.errCode = BaseResp.ErrCode.ERR_COMM;
                resp.errStr = "支付参数错误";
            } else {
                resp.errCode = payAnswer;
                if (payAnswer == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    resp.errStr = "用户取消";
                } else if (payAnswer != BaseResp.ErrCode.ERR_OK) {
                    resp.errStr = "支付失败";
                }
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Other command types give false here, unlike the real SDK, which dispatches them too.
            if (intent == null || handler == null
                    || intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.fromBundle(intent.getExtras());
            handler.onResp(resp);
            return true;
        }
    }
}
