/*
 * Loads the order list page by page and runs the per-order actions. requestData sets the page
 * number and refresh flag, then getOrderList fetches that page for a status and reports through
 * setOrderList with a state code. A failed load steps the page back. The three order actions share
 * one pattern: show a loader, hide it on the answer, then either call the matching view callback
 * or toast the server's message, and toast a fixed retry message on transport errors. List loads
 * show no loader.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.OrderBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderListPresenter extends OrderListContract.Presenter {

    /**
     * Current 1-based page number. It is set to 1 on refresh, raised before a load-more, and
     * lowered again if that load fails.
     */
    private int mPage = 1;
    /**
     * Set by requestData; getOrderList captures it when the request starts, so each response picks
     * the state code of its own request.
     */
    private boolean isRefresh = true;

    public OrderListPresenter(OrderListContract.View view, OrderListModel model) {
        super(view, model);
    }

    @Override
    public void requestData(boolean isRefresh, int status) {
        this.isRefresh = isRefresh;
        // Example: after a refresh mPage is 1, and two load-more calls then request pages 2 and 3.
        // A later refresh resets it to 1 instead of going on from 3.
        if (!isRefresh) {
            ++mPage;
        } else {
            mPage = 1;
        }
        // The presenter does not remember status, so every call, load-more included, has to pass
        // the same status to stay on one list.
        getOrderList(status);
    }

    @Override
    public void confirmReceived(OrderBean orderBean) {
        getModel().confirmReceived(orderBean.getId())
                .compose(RxSchedulers.applySchedulers())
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
                            // The view gets back the same OrderBean it was called with; nothing
                            // from the response body is passed on.
                            getView().confirmReceivedSuccess(orderBean);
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

    @Override
    public void cancelOrder(int orderId) {
        getModel().cancelOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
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
                            // The callback takes no arguments, so only the caller that supplied
                            // orderId knows which order was cancelled.
                            getView().cancelOrderSuccess();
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

    @Override
    public void cancelCancelOrder(int orderId) {
        getModel().cancelCancelOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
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
                            // Like cancelOrderSuccess, this reports no order id.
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

    @Override
    public void getOrderList(int status) {
        // state codes: 1/2 refresh success/failure, 3/4 load-more success/failure
        final boolean isRefresh = this.isRefresh;
        // Uses mPage as it stands, after requestData has reset or raised it. Calling getOrderList
        // directly re-fetches the current page with the last stored refresh flag.
        getModel().getOrderList(mPage, status)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<OrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<OrderBean>> response) {
                        if (response.isSuccess()) {
                            int state = isRefresh ? 1 : 3;
                            // The list sits one level inside the ApiListResponse payload, hence
                            // the double getData. The state is 1 for a refresh and 3 for a
                            // load-more.
                            getView().setOrderList(response.getData().getData(), state);
                        } else {
                            int state = isRefresh ? 2 : 4;
                            // Undoes the page step that requestData made. After a failed load of
                            // page 3, mPage goes back to 2, so the next load-more asks for page 3
                            // again. A failed refresh stays at 1, because the value never drops
                            // below 1.
                            mPage = mPage > 1 ? --mPage : 1;
                            getView().setOrderList(null, state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        int state = isRefresh ? 2 : 4;
                        // Same rollback as for a refused response, so transport errors and server
                        // refusals leave paging in the same state.
                        mPage = mPage > 1 ? --mPage : 1;
                        getView().setOrderList(null, state);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
