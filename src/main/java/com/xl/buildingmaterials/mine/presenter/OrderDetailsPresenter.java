/*
 * Fetches one order's details and the customer service value for the order details screen. Both
 * requests show a loading indicator on subscribe and hide it in every onNext and onError path, so
 * the indicator is taken down after any result. When an order request fails, the view is told
 * through requestOrderDetailsFailed and a toast is shown as well.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.OrderBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter {

    private int mPage = 1;

    private boolean isRefresh = true;

    public OrderDetailsPresenter(OrderDetailsContract.View view, OrderDetailsModel model) {
        super(view, model);
    }


    @Override
    public void requestOrderDetails(int id) {
        getModel().getOrderDetails(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<OrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onNext(ApiResponse<OrderBean> resp) {
                        getView().hideLoading();
                        if (resp.isSuccess()) {
                            getView().requestOrderDetailsSuccess(resp.getData());
                        } else {
                            // A refused request signals failure to the view first and then toasts
                            // the server message.
                            getView().requestOrderDetailsFailed();
                            ToastUtils.showShort(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        LogUtils.d(e.getMessage());
                        // Errors take the same failure path but toast a fixed retry message
                        // instead of the exception text.
                        getView().requestOrderDetailsFailed();
                        ToastUtils.showShort("订单信息获取失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCustomService() {
        getModel().getCustomService()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<String> resp) {
                        getView().hideLoading();
                        // Only a successful response reaches the view; a refused one just hides
                        // the loading.
                        if (resp.isSuccess()) {
                            getView().setCustomService(resp.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the loading, and nothing is logged or shown.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
