package com.selrotix.tanwinpb.lianlianpay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.yintong.secure.service.PayService;

/**
 * Hands a LianLian pay order to the SDK's payment service and sends its answer back to the
 * caller's handler: a Message whose what is the caller's code and whose obj is the answer's JSON
 * text (ret_code, ret_msg, result_pay).
 */
public class MobileSecurePayer {

    private boolean mbPaying = false;

    /**
     * Pays an order with the user's name and id number checked (authenticated card payment).
     *
     * @param strOrderInfo the order as BaseHelper.toJSONString wrote it
     * @param callback     gets the answer on its own thread
     * @param myWhat       the what of the answer's Message
     * @param activity     the screen the SDK shows its pages over
     * @param isTestMode   not passed on: PayService takes no environment, and every caller passes
     *                     false
     * @return false when this payer is already paying an order, so nothing was sent
     */
    public boolean payAuth(String strOrderInfo, Handler callback, int myWhat, Activity activity, boolean isTestMode) {
        if (mbPaying) {
            return false;
        }
        mbPaying = true;
        String strRet;
        try {
            strRet = new PayService().payAuth(activity, strOrderInfo);
        } finally {
            mbPaying = false;
        }
        Message msg = callback.obtainMessage(myWhat, strRet);
        callback.sendMessage(msg);
        return true;
    }
}
