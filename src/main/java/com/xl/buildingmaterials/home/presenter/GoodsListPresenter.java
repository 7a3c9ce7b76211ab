/*
 * Loads brands and paged goods lists for the product list screen. getGoodsList copies the caller's
 * filter, sets the page on the copy and sends that copy, so the caller's request keeps its own
 * page and can be passed again for later pages. Page 1 replaces the view's list and later pages
 * are appended; in both cases noMoreData compares the server's last page with the requested page.
 * Brand rejections report the server message, while goods-list rejections and all transport errors
 * only hide the indicator.
 */
package com.xl.buildingmaterials.home.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.BrandBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsListPresenter extends GoodsListContract.Presenter {
    public GoodsListPresenter(GoodsListContract.View view,GoodsListModel model) {
        super(view,model);
    }

    @Override
    public void getBrandList() {
        getModel().getBrandList()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<BrandBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<List<BrandBean>> response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().setBrandList(response.getData());
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGoodsList(GoodsListRequest goodsListRequest, int page) {
        try {
            // Copying first means setPage changes only the copy, not the filter object the caller
            // holds.
            GoodsListRequest pageRequest = (GoodsListRequest) goodsListRequest.clone();
            pageRequest.setPage(page);
            getModel().getGoodsList(pageRequest)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(getView().bindLifecycle())
                    .subscribe(new Observer<ApiListResponse<List<GoodsBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            getView().showLoading("加载中");
                        }

                        @Override
                        public void onNext(ApiListResponse<List<GoodsBean>> response) {
                            getView().hideLoading();
                            if (response.isSuccess()) {
                                // e.g. with last_page 3, pages 1 and 2 give noMoreData false and
                                // page 3 gives true; a last_page of 0 also gives true.
                                if (page == 1) {
                                    getView().setGoodsList(response.getData().getData(), response.getData().getLast_page() <= page);
                                } else {
                                    getView().addGoodsList(response.getData().getData(), response.getData().getLast_page() <= page);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            LogUtils.d(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, the stack trace is printed and no request is sent, so the
            // view gets no callback and no indicator.
            e.printStackTrace();
        }

    }
}
