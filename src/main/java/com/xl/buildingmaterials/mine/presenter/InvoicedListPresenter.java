/*
 * Pages through invoice records: requestData sets the mode and page, then getInvoicedList fetches
 * that page and reports it with a status that encodes both mode and outcome. mPage and isRefresh
 * are shared state between the two, so requestData is the entry point that keeps them consistent.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.InvoicedListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 发票记录列表
 */
public class InvoicedListPresenter extends InvoicedListContract.Presenter {

    /**
     * The page being requested; it starts at 1 and is rolled back on failure.
     */
    private int mPage = 1;
    /**
     * Set by requestData and read in the callbacks to pick status 1/2 for refresh or 3/4 for
     * load-more.
     */
    private boolean isRefresh = true;

    public InvoicedListPresenter(InvoicedListContract.View view, InvoicedListModel model) {
        super(view, model);
    }

    /**
     * 获取发票记录列表
     */
    @Override
    public void getInvoicedList() {
        getModel().getInvoicedList(mPage)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<InvoicedListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<InvoicedListBean>> listApiResponse) {
                        if (listApiResponse.isSuccess()) {
                            // The inner getData() unwraps the record list from the paged wrapper.
                            int status = isRefresh ? 1 : 3;
                            getView().setInvoicedList(listApiResponse.getData().getData(), status);
                        } else {
                            int status = isRefresh ? 2 : 4;
                            // The rollback lets a failed load-more be retried: page 3 fails and
                            // goes back to 2, so the next requestData(false) asks for 3 again; it
                            // never drops below 1.
                            mPage = mPage > 1 ? mPage - 1 : 1;
                            getView().setInvoicedList(null, status);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        int status = isRefresh ? 2 : 4;
                        mPage = mPage > 1 ? mPage - 1 : 1;
                        getView().setInvoicedList(null, status);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Refresh restarts at page 1; load-more advances, for example from 2 to 3.
        mPage = isRefresh ? 1 : mPage + 1;
        getInvoicedList();
    }

}
