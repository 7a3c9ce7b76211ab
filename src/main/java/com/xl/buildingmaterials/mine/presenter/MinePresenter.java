/*
 * Loads the current user's profile through MineModel and hands it to the view. The request goes
 * through RxSchedulers.applySchedulers and the view's bindLifecycle transformer before
 * subscribing, and each result arrives in the anonymous Observer.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.UserResp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MinePresenter extends MineContract.Presenter {

    public MinePresenter(MineContract.View view, MineModel model) {
        super(view, model);
    }

    @Override
    public void getUserInfo() {
        getModel().getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UserResp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<UserResp> resp) {
                        // An unsuccessful response leaves the view untouched; an error shows a
                        // message.
                        if (resp.isSuccess()) {
                            // The response body is a UserResp wrapper; only its user-info part is
                            // passed on.
                            getView().setUserInfo(resp.getData().getUserinfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error shows a fixed retry message through the view's
                        // onFailed rather than a toast, and nothing is logged.
                        getView().onFailed("用户信息获取失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
