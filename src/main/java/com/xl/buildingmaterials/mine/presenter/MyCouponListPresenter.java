/*
 * Loads the coupon list page by page for a given status. requestData picks the page and the mode,
 * then getMyCouponList fetches with the status passed in. The response callbacks choose a
 * page-state code from isRefresh and roll the page back when a load fails.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.CouponBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCouponListPresenter extends MyCouponListContract.Presenter {

    /**
     * 1-based page shared across all statuses; only a refresh resets it, so a load-more after
     * switching status continues the old count.
     */
    private int mPage = 1;

    private boolean isRefresh = true;

    public MyCouponListPresenter(MyCouponListContract.View view, MyCouponListModel model) {
        super(view, model);
    }


    @Override
    public void requestData(int status, boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh starts at page 1 and a load-more steps up by one, for example from 1 to 2.
        mPage = isRefresh ? 1 : mPage + 1;
        getMyCouponList(status);
    }

    @Override
    public void getMyCouponList(int status) {
        getModel().getMyCouponList(mPage, status)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<CouponBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<CouponBean>> resp) {
                        if (resp.isSuccess()) {
                            // 1: refresh done, 3: load more done
                            int pageState = isRefresh ? 1 : 3;
                            getView().setMyCouponList(resp.getData().getData(), pageState);
                        } else {
                            // 2: refresh failed, 4: load more failed
                            int pageState = isRefresh ? 2 : 4;
                            // Step the page back, not below 1, so the failed page is requested
                            // again on the next load-more.
                            mPage = mPage > 1 ? mPage - 1 : 1;
                            getView().setMyCouponList(null, pageState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        int pageState = isRefresh ? 2 : 4;
                        mPage = mPage > 1 ? mPage - 1 : 1;
                        getView().setMyCouponList(null, pageState);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
