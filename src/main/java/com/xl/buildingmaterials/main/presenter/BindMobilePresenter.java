/*
 * Validates input for the phone-binding screen, then runs the model's request and turns its result
 * into view callbacks. Both methods follow the same path: check the number (and the code), compose
 * the shared scheduler and lifecycle transformers, and show a loading message on subscribe. In
 * onNext or onError the loading is hidden before the view gets either success or a message.
 */
package com.xl.buildingmaterials.main.presenter;

import android.text.TextUtils;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.UserResp;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class BindMobilePresenter extends BindMobileContract.Presenter {
    public BindMobilePresenter(BindMobileContract.View view, BindMobileModel model) {
        super(view, model);
    }

    @Override
    public void sendSms(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            getView().onFailed("手机号不能为空");
            return;
        }
        // A number passes only with exactly 11 characters starting with "1". For example,
        // "13800000000" passes, while "1380000000" (10 characters) and "23800000000" fail.
        if (mobile.length() != 11 || !mobile.startsWith("1")) {
            getView().onFailed("请输入正确的手机号");
            return;
        }
        // "bound_account" is sent as the SMS event, where the login screen sends "mobilelogin"
        // instead.
        getModel().sendSms(mobile, "bound_account").compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Loading shows on subscribe and is hidden in onNext or onError, which adds a
                // message.
                getView().showLoading("发送中");
            }

            @Override
            public void onNext(@NonNull ApiResponse response) {
                getView().hideLoading();
                // A delivered response can still be a server-side failure, and its message is
                // passed to the view as is.
                if (response.isSuccess()) {
                    getView().sendSmsSuccess();
                } else {
                    getView().onFailed(response.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                getView().hideLoading();
                // A transport error shows this fixed retry message rather than the error's own
                // text.
                getView().onFailed("验证码发送失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void bindMobile(String mobile, String code, String thirdKey) {
        if (TextUtils.isEmpty(mobile)) {
            getView().onFailed("手机号不能为空");
            return;
        }
        if (mobile.length() != 11 || !mobile.startsWith("1")) {
            getView().onFailed("请输入正确的手机号");
            return;
        }
        // The code is only checked for being empty; whether it is correct is decided by the
        // response.
        if (TextUtils.isEmpty(code)) {
            getView().onFailed("验证码不能为空");
            return;
        }

        getModel().bindMobile(mobile, code, thirdKey).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<UserResp>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                getView().showLoading("绑定中");
            }

            @Override
            public void onNext(@NonNull ApiResponse<UserResp> response) {
                getView().hideLoading();
                if (response.isSuccess()) {
                    // The bound user's info is read from the UserResp payload of the response.
                    getView().bindSuccess(response.getData().getUserinfo());
                } else {
                    getView().onFailed(response.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                getView().hideLoading();
                getView().onFailed("绑定失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
