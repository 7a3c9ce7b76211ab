/*
 * Fetches one notice by id and pushes it to the view. The model's observable goes through the
 * shared scheduler transform and the view's lifecycle binding before it is subscribed. Loading is
 * shown on subscribe and hidden on the response or on error. An unsuccessful response clears the
 * view's details with null and toasts the server message, while a transport error reports a fixed
 * failure text through onFailed.
 */
package com.xl.buildingmaterials.home.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.NoticeDetailsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NoticeDetailsPresenter extends NoticeDetailsContract.Presenter{

    public NoticeDetailsPresenter(NoticeDetailsContract.View view, NoticeDetailsModel model) {
        super(view, model);
    }

    @Override
    public void getNoticeDetails(int id) {
        getModel().getNoticeDetails(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<NoticeDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<NoticeDetailsBean> apiResponse) {
                        getView().hideLoading();
                        if(apiResponse.isSuccess()){
                            getView().setNoticeDetails(apiResponse.getData());
                        }else {
                            // Passing null tells the view to reset its display, so every
                            // implementation of setNoticeDetails must accept null.
                            getView().setNoticeDetails(null);
                            ToastUtils.showShort(apiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the loading indicator and show a fixed message.
                        getView().hideLoading();
                        getView().onFailed("公告获取失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
