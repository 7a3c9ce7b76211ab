/*
 * Loads one page of recommended goods and hands it to the view. Page 1 replaces the list and later
 * pages append to it. Each call builds a new request with scope 1 and the given page.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RecommendGoodsPresenter extends RecommendGoodsContract.Presenter {

    public RecommendGoodsPresenter(RecommendGoodsContract.View view, RecommendGoodsModel model) {
        super(view, model);
    }

    @Override
    public void getRecommendGoodsList(final int page) {
        final GoodsListRequest request = new GoodsListRequest();
        request.setScope(1);
        request.setPage(page);
        getModel().getGoodsList(request).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiListResponse<List<GoodsBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading("");
            }
            @Override
            public void onNext(ApiListResponse<List<GoodsBean>> bean) {
                getView().hideLoading();
                if (bean.isSuccess()) {
                    // Any page other than 1 goes to addRecommendGoodsList. noMoreData is true once
                    // last_page is at or below the requested page. For example, with last_page 3,
                    // page 3 gives true and page 2 gives false.
                    if (page == 1) {
                        getView().setRecommendGoodsList(bean.getData().getData(), bean.getData().getLast_page() <= request.getPage());
                    } else {
                        getView().addRecommendGoodsList(bean.getData().getData(), bean.getData().getLast_page() <= request.getPage());
                    }
                }
            }

            // An error only hides loading. A refused response does the same, so in both cases the
            // view's list stays as it was.
            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
