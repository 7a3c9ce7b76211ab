/*
 * Drives the order-confirmation screen: it fetches invoice info, a prompt text and the order
 * summary for a request, and it submits the final order. Each method takes an Observable from the
 * model and passes it through RxSchedulers.applySchedulers() and the view's lifecycle binding. It
 * then sends a successful payload to a view setter, and sends a failure to a toast, to onFailed or
 * to the log. The calls do not depend on each other, and none of the methods keeps state of its
 * own.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.OrderConfirmBean;
import com.xl.buildingmaterials.bean.OrderConfirmRequest;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.bean.SubmitOrderResultBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderConfirmPresenter extends OrderConfirmContract.Presenter {

    public OrderConfirmPresenter(OrderConfirmContract.View view, OrderConfirmModel model) {
        super(view, model);
    }

    @Override
    public void getInvoiceInfo() {
        // A refused response is shown as a short toast instead of through the view. A transport
        // error is only logged, so in that case the screen gets no feedback.
        getModel().getInvoiceInfo().compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<InvoiceInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<InvoiceInfoBean> bean) {
                if (bean.isSuccess()) {
                    getView().setInvoiceInfo(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getPrompt() {
        getModel().getOrderPrompt().compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<String> bean) {
                // Only a successful response is passed on. A refused response and any error are
                // both ignored, so the prompt stays as it was.
                if (bean.isSuccess()) {
                    getView().setPrompt(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getOrderData(OrderConfirmRequest request) {
        getModel().orderConfirm(request).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<OrderConfirmBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts as soon as the request is subscribed, and both onNext and onError
                // hide it.
                getView().showLoading("");
            }

            @Override
            public void onNext(ApiResponse<OrderConfirmBean> apiResponse) {
                if (apiResponse.isSuccess()) {
                    getView().setOrderData(apiResponse.getData());
                } else {
                    getView().onFailed(apiResponse.getMsg());
                }
                // hideLoading runs only after the view has received either the order data or the
                // failure message.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().onFailed("订单信息获取失败，请重试");
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void submitOrder(SubmitOrderRequest request) {
        // A pay type of 0 is rejected with a message asking for a payment method. The method
        // returns before any request is made, so no loading indicator appears.
        if (request.getPayType() == 0) {
            getView().onFailed("请选择支付方式");
            return;
        }
        getModel().submitOrder(request).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<SubmitOrderResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading("订单提交中");
            }

            @Override
            public void onNext(ApiResponse<SubmitOrderResultBean> bean) {
                // Loading is hidden before the result is dispatched, so submitOrderSuccess and
                // onFailed both run with the indicator already gone.
                getView().hideLoading();
                if (bean.isSuccess()) {
                    getView().submitOrderSuccess(bean.getData());
                } else {
                    getView().onFailed(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().onFailed("提交失败，请重试");
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
