/* Stand-in for the LianLian pay SDK's payment service (com.yintong.secure): there is no LianLian service here, so an order is answered at once with ret_code 1006 "用户中途取消支付操作" (unpaid) unless a test sets another answer; an order missing its merchant, number, amount or sign is answered 1004. Not the real SDK. */
package com.yintong.secure.service;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PayService {

    private static volatile String answerCode = "1006";
    private static volatile String answerMsg = "用户中途取消支付操作";
    private static volatile String answerResultPay = null;

    /**
     * Only tests call this: the answer the following payments get, e.g. "0000", "交易成功",
     * "SUCCESS" for a paid order or "2008", "支付处理中", "PROCESSING".
     */
    public static void setAnswerForTest(String retCode, String retMsg, String resultPay) {
        answerCode = retCode;
        answerMsg = retMsg;
        answerResultPay = resultPay;
    }

    /**
     * Back to the unpaid answer.
     */
    public static void resetAnswer() {
        answerCode = "1006";
        answerMsg = "用户中途取消支付操作";
        answerResultPay = null;
    }

    /**
     * Takes the order (the JSON of its fields) for an authenticated card payment and answers with
     * the JSON text of the result: ret_code, ret_msg, and result_pay, oid_partner, no_order and
     * money_order when the order could be read.
     */
    public String payAuth(Context context, String orderInfo) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject order;
            try {
                order = new JSONObject(orderInfo == null ? "" : orderInfo);
            } catch (JSONException e) {
                order = new JSONObject();
            }
            String[] required = {"oid_partner", "no_order", "money_order", "sign"};
            for (String name : required) {
                if (order.optString(name).length() == 0) {
                    answer.put("ret_code", "1004");
                    answer.put("ret_msg", "商户请求参数校验错误[" + name + "]");
                    return answer.toString();
                }
            }
            answer.put("ret_code", answerCode);
            answer.put("ret_msg", answerMsg);
            if (answerResultPay != null) {
                answer.put("result_pay", answerResultPay);
            }
            answer.put("oid_partner", order.optString("oid_partner"));
            answer.put("no_order", order.optString("no_order"));
            answer.put("money_order", order.optString("money_order"));
        } catch (JSONException e) {
            // put only throws for a null name, which never happens here.
        }
        return answer.toString();
    }
}
