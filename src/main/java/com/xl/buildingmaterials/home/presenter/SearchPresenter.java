/*
 * Loads the hot-search list and hands it to the view, passing the model's observable through the
 * shared scheduler transform and the view's lifecycle binding before subscribing. The loading
 * indicator is shown on subscribe and hidden again on the response or on error.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.SearchItemBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter {

    public SearchPresenter(SearchContract.View view, SearchModel model) {
        super(view, model);
    }

    @Override
    public void getHotSearch() {
        getModel().getHotSearchList()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<SearchItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<List<SearchItemBean>> listApiResponse) {
                        getView().hideLoading();
                        // Only successful responses reach the view; a failed response or an error
                        // leaves the current list untouched and shows no message.
                        if(listApiResponse.isSuccess()){
                            getView().setHotSearchList(listApiResponse.getData());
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
}
