/*
 * Confirms receipt of an order and relays the outcome to the view, in the same shape as the
 * pending-payment presenter. The model's observable gets the scheduler transformer and the
 * lifecycle binding. A "submitting" indicator shows on subscribe and is hidden on a response or an
 * error. A successful response calls confirmReceivedSuccess, a failed one toasts the server
 * message, and an error is logged and followed by a fixed retry toast.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 待收货
 * <p>
 */
public class WaitReceivedOrderPresenter extends WaitReceivedOrderContract.Presenter {

    public WaitReceivedOrderPresenter(WaitReceivedOrderContract.View view, WaitReceivedOrderModel model) {
        super(view, model);
    }

    @Override
    public void confirmReceived(int order_id) {
        getModel().confirmReceived(order_id).compose(RxSchedulers.applySchedulers())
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
                            getView().confirmReceivedSuccess();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        // Error details go only to the debug log; the toast text stays fixed.
                        LogUtils.d(e.getMessage());
                        ToastUtils.showShort("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
