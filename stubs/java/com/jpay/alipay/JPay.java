package com.jpay.alipay;

import android.app.Activity;

/**
 * Stand-in for the JPay library's Alipay entry, com.jpay.alipay.JPay (not served by a registry).
 * Alipay is a billing service: the stand-in never reaches a payment. toAliPay always answers
 * unpaid, through onPayError, saying that Alipay is not available.
 */
public class JPay {

    private static final int PAY_NOT_AVAILABLE = -1;

    public interface AliPayListener {

        void onPaySuccess();

        void onPayError(int code, String errorMsg);

        void onPayCancel();
    }

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toAliPay(String payInfo, AliPayListener listener) {
        listener.onPayError(PAY_NOT_AVAILABLE, "支付宝支付不可用");
    }
}
