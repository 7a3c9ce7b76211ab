/*
 * Drives the login screen. sendSms and login check the number (and the code) locally, and
 * weChatLogin checks its code, before calling LoginModel. Every request is composed with the
 * shared scheduler and lifecycle transformers, and shows a loading message on subscribe. onNext
 * hides that loading, then reports either a view callback or a message. onError hides it too, and
 * adds a message except in weChatLogin.
 */
package com.xl.buildingmaterials.main.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.ThirdLoginInfoModel;
import com.xl.buildingmaterials.bean.UserResp;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view, LoginModel model) {
        super(view, model);
    }

    @Override
    public void sendSms(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            getView().onFailed("手机号不能为空");
            return;
        }
        // A number passes only with exactly 11 characters starting with "1": "13800000000" passes,
        // while "1380000000" and "23800000000" fail.
        if (mobile.length() != 11 || !mobile.startsWith("1")) {
            getView().onFailed("请输入正确的手机号");
            return;
        }
        // "mobilelogin" marks this code for login, where the binding screen uses "bound_account".
        getModel().sendSms(mobile, "mobilelogin").compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The loading shown here is hidden in onNext or onError, which adds a message.
                getView().showLoading("发送中");
            }

            @Override
            public void onNext(@NonNull ApiResponse response) {
                getView().hideLoading();
                if (response.isSuccess()) {
                    getView().sendSmsSuccess();
                } else {
                    // A delivered response that isn't a success still reaches the view, carrying
                    // the server's message.
                    getView().onFailed(response.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                getView().hideLoading();
                getView().onFailed("验证码发送失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void login(String mobile, String code) {
        if (TextUtils.isEmpty(mobile)) {
            getView().onFailed("手机号不能为空");
            return;
        }
        if (mobile.length() != 11 || !mobile.startsWith("1")) {
            getView().onFailed("请输入正确的手机号");
            return;
        }
        // Only emptiness is checked for the code; whether it is correct is decided by the
        // response.
        if (TextUtils.isEmpty(code)) {
            getView().onFailed("验证码不能为空");
            return;
        }

        getModel().mobileLogin(mobile, code).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<UserResp>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                getView().showLoading("登录中");
            }

            @Override
            public void onNext(@NonNull ApiResponse<UserResp> response) {
                getView().hideLoading();
                if (response.isSuccess()) {
                    // The logged-in user's info is read from the UserResp payload.
                    getView().loginSuccess(response.getData().getUserinfo());
                } else {
                    getView().onFailed(response.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                getView().hideLoading();
                getView().onFailed("登录失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void weChatLogin(String code) {
        // An empty code makes no request. This path shows a toast directly instead of going
        // through the view's onFailed.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("微信授权信息获取失败，请重试");
            return;
        }
        getModel().weChatLogin(code).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<ThirdLoginInfoModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                getView().showLoading("登录中...");
            }

            @Override
            public void onNext(@NonNull ApiResponse<ThirdLoginInfoModel> response) {
                getView().hideLoading();
                // The response counts as success when isSuccess() is true or its code is 0. In
                // either case the ThirdLoginInfoModel payload goes to the view unchanged.
                if (response.isSuccess() || response.getCode() == 0) {
                    getView().weChatLoginSuccess(response.getData());
                } else {
                    getView().onFailed(response.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Only the loading is hidden here, so no message reaches the view after a
                // transport error.
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
