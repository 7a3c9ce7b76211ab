/*
 * Loads an order for payment and starts a mobile payment. pay first asks the server for
 * channel-specific payment data, then hands it to the matching JPay SDK, whose callbacks toast the
 * outcome and call the view's onPaySuccess only on success. Loading an order also works out how
 * long remains to pay, using the time carried on the response. Requests share the scheduler and
 * lifecycle transformers and the loading-indicator pattern.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jpay.wxpay.JPay;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.bean.WxPayBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OnlinePayPresenter extends OnlinePayContract.Presenter {
    public OnlinePayPresenter(OnlinePayContract.View vView, OnlinePayModel vModel) {
        super(vView, vModel);
    }

    @Override
    public void getOrderInfo(int id) {
        getModel()
                .getOrderInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<OrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<OrderBean> response) {
                        if (response.isSuccess()){
                            OrderBean bean = response.getData();
                            // Remaining time is the order's pay deadline minus the response's
                            // time, in whatever unit both fields share, so a deadline of 1800 and
                            // a response time of 1200 gives 600.
                            bean.setPay_balance_time(bean.getPay_end_time()-response.getTime());
                            getView().setOrderInfo(bean);
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                        // Here the indicator is hidden after the view has been updated, whereas
                        // the address and offline presenters hide it first.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors here also show a fixed failure message.
                        getView().hideLoading();
                        getView().onFailed("获取订单信息失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void pay(int id, int type) {
        // Type 10 selects WeChat Pay and 30 selects Alipay; any other value returns without a
        // request or a loading indicator.
        if (type == 10){
            getModel()
                    .wxPay(id, "app", type)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(getView().bindLifecycle())
                    .subscribe(new Observer<ApiResponse<WxPayBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            getView().showLoading("");
                        }

                        @Override
                        public void onNext(ApiResponse<WxPayBean> response) {
                            if (response.isSuccess()){
                                // The SDK is launched before hideLoading runs, since hiding
                                // happens at the end of onNext.
                                wechatPay(response.getData());
                            }else {
                                getView().onFailed(response.getMsg());
                            }
                            getView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            // A transport failure hides the indicator and shows a fixed message
                            // instead of a server one.
                            getView().onFailed("获取支付信息失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else if (type == 30){
            getModel()
                    .aliPay(id, "app", type)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(getView().bindLifecycle())
                    .subscribe(new Observer<ApiResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            getView().showLoading("");
                        }

                        @Override
                        public void onNext(ApiResponse<String> response) {
                            if (response.isSuccess()){
                                // The String payload is passed whole to the Alipay SDK as its
                                // order info.
                                alipay(response.getData());
                            }else {
                                getView().onFailed(response.getMsg());
                            }
                            getView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            getView().onFailed("获取支付信息失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void wechatPay(WxPayBean bean){
        // The SDK instance is obtained from the view's Activity each time a payment starts.
        JPay jPay = JPay.getIntance(getView().getActivity());
        // The six signing fields go to the SDK in the order appid, partnerid, prepayid, noncestr,
        // timestamp, sign, all taken from the server's WxPayBean.
        jPay.toWxPay(bean.getAppid(), bean.getPartnerid(), bean.getPrepayid(),
                bean.getNoncestr(), bean.getTimestamp(), bean.getSign(), new JPay.WxPayListener() {
            @Override
            public void onPaySuccess() {
                ToastUtils.showShort("支付成功");
                getView().onPaySuccess("微信支付");
            }

            @Override
            public void onPayError(int code, String errorMsg) {
                // Errors and cancels only toast, with the SDK's code and message appended on
                // error; the view gets no callback for either.
                ToastUtils.showShort("支付失败>"+code+" "+errorMsg);
            }

            @Override
            public void onPayCancel() {
                ToastUtils.showShort("取消了支付");
            }
        });
    }

    private void alipay(String info){
        // Uses the Alipay variant of JPay, written by full name because the imported JPay is the
        // WeChat one.
        com.jpay.alipay.JPay jPay = com.jpay.alipay.JPay.getIntance(getView().getActivity());
        jPay.toAliPay(info, new com.jpay.alipay.JPay.AliPayListener() {
            @Override
            public void onPaySuccess() {
                ToastUtils.showShort("支付成功");
                // Same success handling as wechatPay, with the Alipay label.
                getView().onPaySuccess("支付宝支付");
            }

            @Override
            public void onPayError(int code, String errorMsg) {
                ToastUtils.showShort("支付失败>"+code+" "+errorMsg);
            }

            @Override
            public void onPayCancel() {
                ToastUtils.showShort("取消了支付");
            }
        });
    }
}
