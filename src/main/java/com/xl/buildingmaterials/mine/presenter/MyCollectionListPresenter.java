/*
 * Presents the user's collection list with refresh and load-more paging, and cancels single
 * collections. requestData sets the mode and the page before getMyCollectionList fetches, and the
 * response callbacks read those same two fields to pick a page-state code and to roll the page
 * back on failure. Cancelling is independent of paging and shows a loading dialog while it runs.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.MyCollectionListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCollectionListPresenter extends MyCollectionListContract.Presenter {

    /**
     * 1-based page of the last list request; stepped back after a failed load so a retry fetches
     * the same page.
     */
    private int mPage = 1;

    /**
     * Mode of the latest requestData call, read when the response arrives to choose between the
     * refresh codes and the load-more codes.
     */
    private boolean isRefresh = true;

    public MyCollectionListPresenter(MyCollectionListContract.View view, MyCollectionListModel model) {
        super(view, model);
    }


    @Override
    public void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh restarts at page 1; a load-more advances by one, for example from 2 to 3.
        mPage = isRefresh ? 1 : mPage + 1;
        getMyCollectionList();
    }

    @Override
    public void cancelCollection(int id) {
        getModel().cancelCollection(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("取消中...");
                    }

                    @Override
                    public void onNext(ApiResponse resp) {
                        // Hide the loading shown in onSubscribe before acting on the result, on
                        // both the success path and the failure path.
                        getView().hideLoading();
                        if (resp.isSuccess()) {
                            getView().cancelCollectionSuccess();
                        } else {
                            // When the server refuses, its message is shown and the view's success
                            // callback is not called.
                            ToastUtils.showShort(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        // Errors show the raw exception message as a toast.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMyCollectionList() {
        getModel().getMyCollectionList(mPage)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<MyCollectionListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<MyCollectionListBean>> resp) {
                        if (resp.isSuccess()) {
                            // 1: refresh done, 3: load more done
                            int pageState = isRefresh ? 1 : 3;
                            getView().setMyCollectionList(resp.getData().getData(), pageState);
                        } else {
                            // 2: refresh failed, 4: load more failed
                            int pageState = isRefresh ? 2 : 4;
                            // Undo the page step from requestData, floored at 1, so after a failed
                            // load of page 4 the next load-more asks for page 4 again.
                            mPage = mPage > 1 ? mPage - 1 : 1;
                            getView().setMyCollectionList(null, pageState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        int pageState = isRefresh ? 2 : 4;
                        mPage = mPage > 1 ? mPage - 1 : 1;
                        getView().setMyCollectionList(null, pageState);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
