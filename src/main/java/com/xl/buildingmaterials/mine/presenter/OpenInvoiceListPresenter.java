/*
 * Loads the open-invoice list and submits the selected ids. The list is not paged, so it only ever
 * reports state 1 on success or 2 on failure, and there is no page counter to roll back. A
 * submission reports success to the view and shows failures as toasts; neither request shows a
 * loading indicator.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.OpenInvoiceListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OpenInvoiceListPresenter extends OpenInvoiceListContract.Presenter {

    public OpenInvoiceListPresenter(OpenInvoiceListContract.View view, OpenInvoiceListModel model) {
        super(view, model);
    }

    @Override
    public void getOpenInvoiceList() {
        getModel().getOpenInvoiceList()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<OpenInvoiceListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<OpenInvoiceListBean>> resp) {
                        if (resp.isSuccess()) {
                            // The body itself is the list, unlike the paged screens, which unwrap
                            // a nested data field.
                            getView().setOpenInvoiceList(resp.getData(), 1);
                        } else {
                            // A refused request clears the view with null and state 2, and the
                            // server message is not shown.
                            getView().setOpenInvoiceList(null, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // Transport and parse errors are logged and then treated the same as a
                        // refused request.
                        getView().setOpenInvoiceList(null, 2);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitOpenInvoice(String ids) {
        getModel().submitOpenInvoice(ids)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse resp) {
                        if (resp.isSuccess()) {
                            getView().submitOpenInvoiceSuccess();
                        } else {
                            // On refusal the server's message is toasted and
                            // submitOpenInvoiceSuccess is not called.
                            ToastUtils.showShort(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // Errors log the exception text but show a fixed retry message.
                        ToastUtils.showShort("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
