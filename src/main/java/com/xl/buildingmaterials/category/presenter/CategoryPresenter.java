/*
 * Runs the two category requests through the same chain: take the model's Observable, apply
 * RxSchedulers.applySchedulers and the view's bindLifecycle, then forward the data to the view
 * only when isSuccess is true. The top-level request shows no loading indicator and leaves the
 * view unchanged when it fails.
 */
package com.xl.buildingmaterials.category.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.CategoryGroupBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryPresenter extends CategoryContract.Presenter {
    public CategoryPresenter(CategoryContract.View mView, CategoryModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void getFirstCategory() {
        // Top-level categories are requested with parent id 0.
        getModel().getFirstCategory(0)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<CategoryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<CategoryBean>> listApiResponse) {
                        // An unsuccessful response leaves the fragment's list empty, so its next
                        // onResume asks again.
                        if (listApiResponse.isSuccess()) {
                            getView().setFirstCategory(listApiResponse.getData());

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
    public void getChildCategory(int parent_id) {
        getModel().getChildCategory(parent_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<CategoryGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator opened here is closed in onNext or onError.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<List<CategoryGroupBean>> listApiResponse) {
                        // The indicator is hidden before the success check, so it also closes for
                        // unsuccessful responses.
                        getView().hideLoading();
                        if (listApiResponse.isSuccess()) {
                            getView().setChildCategory(listApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, setChildCategory is not called, so the grid keeps its previous
                        // content.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
