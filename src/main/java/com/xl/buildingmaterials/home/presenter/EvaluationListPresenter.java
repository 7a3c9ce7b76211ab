/*
 * Loads a product's comments page by page, plus its comment tags, and pushes the results into the
 * view. requestData is the entry point for paging: it records whether this is a refresh, sets
 * mPage, then calls getEvaluationList, which fetches that page and reports one of four status
 * codes. mPage and isRefresh are shared between requestData and the asynchronous callbacks, so a
 * callback reads the values left by the most recent request. When a load fails, the page counter
 * is rolled back so that a retry asks for the same page.
 */
package com.xl.buildingmaterials.home.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EvaluationListPresenter extends EvaluationListContract.Presenter {

    /**
     * Current 1-based page; refresh resets it to 1 and rollback never takes it below 1.
     */
    private int mPage = 1;
    /**
     * Mode of the latest requestData call; the callbacks read it to pick refresh codes (1/2) or
     * load-more codes (3/4).
     */
    private boolean isRefresh = true;

    public EvaluationListPresenter(EvaluationListContract.View view, EvaluationListModel model) {
        super(view, model);
    }

    @Override
    public void getEvaluationList(int goodsId, String commentTagIds) {
        // Reads mPage as it stands; calling this directly, instead of through requestData, neither
        // resets nor advances the page.
        getModel().getEvaluationList(mPage, goodsId, commentTagIds)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<EvaluationListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<EvaluationListBean>> response) {
                        if (response.isSuccess()) {
                            // 1: 刷新成功, 3: 加载更多成功
                            int nextStatus = isRefresh ? 1 : 3;

                            // response.getData() is the paged wrapper, and its inner getData()
                            // holds this page's comments.
                            getView().setEvaluationList(response.getData().getData(), nextStatus);
                        } else {

                            // 2: 刷新失败, 4: 加载更多失败
                            int nextStatus = isRefresh ? 2 : 4;
                            // Undoes the increment made by requestData so the next load-more
                            // retries the same page; e.g. a failed request for page 3 leaves mPage
                            // at 2, while a failed refresh stays at 1.
                            mPage = mPage > 1 ? mPage - 1 : 1;
                            getView().setEvaluationList(null, nextStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // Transport errors take the same path as server rejections: status 2 or 4,
                        // page rollback and a null list.
                        int nextStatus = isRefresh ? 2 : 4;
                        mPage = mPage > 1 ? mPage - 1 : 1;
                        getView().setEvaluationList(null, nextStatus);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getEvaluationTagList(int goodsId) {
        getModel().getEvaluationTagList(goodsId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<EvaluationTagListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onNext(ApiResponse<List<EvaluationTagListBean>> response) {
                        getView().hideLoading();
                        // A server rejection only hides the indicator and leaves the tags
                        // unchanged, whereas a transport error also shows a toast.
                        if (response.isSuccess()) {
                            getView().setEvaluationTagList(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        LogUtils.d(e.getMessage());
                        ToastUtils.showShort("获取评论信息失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestData(boolean refresh, int goodsId, String commentTagIds) {
        isRefresh = refresh;
        // A refresh restarts at page 1 and a load-more advances, e.g. from 2 to 3, before
        // getEvaluationList reads mPage.
        mPage = isRefresh ? 1 : mPage + 1;
        getEvaluationList(goodsId, commentTagIds);
    }

}
