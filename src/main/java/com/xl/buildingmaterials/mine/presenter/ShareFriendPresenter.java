/*
 * Loads the invite poster and passes it to the view. getPoster takes the model's observable and
 * applies the app's scheduler transformer and the view's lifecycle binding. The subscriber shows a
 * loading indicator on subscribe and hides it again on a response or an error. A successful
 * response hands its data to setPoster. A failed response or an error calls setPoster(null) and
 * toasts the message, so the view's setPoster must accept null.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.ShareFriendBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 邀请好友
 * <p>
 */
public class ShareFriendPresenter extends ShareFriendContract.Presenter {

    public ShareFriendPresenter(ShareFriendContract.View view, ShareFriendModel model) {
        super(view, model);
    }

    @Override
    public void getPoster() {
        getModel().getPoster().compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ShareFriendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<ShareFriendBean> response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().setPoster(response.getData());
                        } else {
                            // Null tells the view there is no poster, the same signal the error
                            // path sends.
                            getView().setPoster(null);
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().setPoster(null);
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
