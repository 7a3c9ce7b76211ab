package com.jpay.wxpay;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Stand-in for the JPay library's WeChat sign-in and share entry, JLoginOrShare (not served by a
 * registry). WeChat sign-in is a sign-in service: the stand-in never reaches a login, and shares
 * nothing either. Sign-in always answers onLoginError saying it could not sign in; each share
 * answers onShareError saying it could not share.
 */
public class JLoginOrShare {

    private static final int WECHAT_NOT_AVAILABLE = -1;

    public interface WxLoginListener {

        void onAuthSuccess(String code);

        void onLoginError(int errorCode, String msg);

        void onLoginCancel();
    }

    public interface WxShareListener {

        void onShareError(int errorCode, String msg);

        void onShareCancel();
    }

    private JLoginOrShare() {
    }

    public static JLoginOrShare getInstance(Activity activity) {
        return new JLoginOrShare();
    }

    public void pullUpWeChatAuth(String appId, WxLoginListener listener) {
        listener.onLoginError(WECHAT_NOT_AVAILABLE, "微信登录不可用，无法登录");
    }

    public void shareWeb(String appId, boolean isTimeline, String url, String title, String description, Bitmap thumb, WxShareListener listener) {
        listener.onShareError(WECHAT_NOT_AVAILABLE, "微信分享不可用，无法分享");
    }

    public void shareImage(String appId, boolean isTimeline, Bitmap bitmap, WxShareListener listener) {
        listener.onShareError(WECHAT_NOT_AVAILABLE, "微信分享不可用，无法分享");
    }
}
