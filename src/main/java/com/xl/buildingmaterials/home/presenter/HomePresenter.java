/*
 * Loads the home screen's banners, categories and hot goods as three independent requests bound to
 * the view's lifecycle. None of them shows a loading indicator, and failures are silent:
 * rejections are dropped and transport errors are ignored or only logged, so the view keeps
 * whatever it showed before. The category list gets an extra CategoryBean(true) appended before it
 * is handed to the view.
 */
package com.xl.buildingmaterials.home.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.BannerBean;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {


    public HomePresenter(HomeContract.View view, HomeModel model) {
        super(view, model);
    }


    @Override
    public void getBannerData() {
        getModel().getBannerList()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<BannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<BannerBean>> response) {
                        if (response.isSuccess()) {
                            getView().setBannerList(response.getData());
                        }
                    }

                    // Banner errors are dropped without logging, while getHotData logs its errors.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCategoryData() {
        getModel().getFirstCategory(1)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<CategoryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<CategoryBean>> response) {
                        if (response.isSuccess()) {
                            // Appends to the server's list in place, so the view receives the
                            // categories followed by one trailing CategoryBean(true); e.g. 7
                            // categories become 8 items. This relies on getData() being a non-null
                            // list that accepts additions.
                            response.getData().add(new CategoryBean(true));
                            getView().setCategoryList(response.getData());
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
    public void getHotData() {
        GoodsListRequest goodsListRequest = new GoodsListRequest();
        // Only scope is set; every other field keeps whatever a new GoodsListRequest holds.
        goodsListRequest.setScope(3);
        getModel().getGoodsList(goodsListRequest)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<GoodsBean>> response) {
                        if (response.isSuccess()) {
                            // Passes only the items of the returned page; last_page is not read
                            // here.
                            getView().setHotGoodsList(response.getData().getData());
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
}
