package com.jpay.wxpay;

import android.app.Activity;

/**
 * Stand-in for the JPay library's WeChat pay entry, com.jpay.wxpay.JPay (not served by a
 * registry). WeChat pay is a billing service: the stand-in never reaches a payment. toWxPay
 * always answers unpaid: its answer calls onPayError, saying that WeChat pay is not available.
 */
public class JPay {

    private static final int PAY_NOT_AVAILABLE = -1;

    public interface WxPayListener {

        void onPaySuccess();

        void onPayError(int code, String errorMsg);

        void onPayCancel();
    }

    /** How toWxPay ends a payment. */
    public interface WxPayAnswer {

        void answer(WxPayListener listener);
    }

    public static WxPayAnswer answer = listener -> listener.onPayError(PAY_NOT_AVAILABLE, "微信支付不可用");

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, WxPayListener listener) {
        answer.answer(listener);
    }
}
