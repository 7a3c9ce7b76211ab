/*
 * Runs the two pending-payment order actions and reports them to the view. Both methods follow one
 * pattern: take the model's observable and apply the scheduler transformer and the view's
 * lifecycle binding. On subscribe they show a "submitting" loading indicator, and they hide it on
 * either a response or an error. Only a response whose isSuccess is true reaches the view's
 * success callback. A failed response toasts the server message, and a transport error is logged
 * and shown as a fixed retry toast.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 待付款
 * <p>
 */
public class WaitPayOrderPresenter extends WaitPayOrderContract.Presenter {

    private int mPage = 1;
    private boolean isRefresh = true;

    public WaitPayOrderPresenter(WaitPayOrderContract.View view, WaitPayOrderModel model) {
        super(view, model);
    }

    @Override
    public void cancelOrder(int order_id) {
        getModel().cancelOrder(order_id).compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("提交中...");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // Hidden before the branch so the indicator clears whether or not the
                        // action succeeded.
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().cancelOrderSuccess();
                        } else {
                            // The server's message is shown as it is; the view gets no callback,
                            // so its state stays unchanged.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        // The raw error text goes only to the debug log; the user sees a fixed
                        // retry message instead.
                        LogUtils.d(e.getMessage());
                        ToastUtils.showShort("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelCancelOrder(int order_id) {
        // Same flow as cancelOrder; only the model call and the view's success callback differ.
        getModel().cancelCancelOrder(order_id).compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("提交中...");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().cancelCancelOrderSuccess();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        LogUtils.d(e.getMessage());
                        ToastUtils.showShort("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
