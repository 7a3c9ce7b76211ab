/*
 * Runs the address-list requests: each method takes an Observable from the model, applies the
 * shared scheduler and the view's lifecycle transformers, then subscribes. A loading indicator is
 * shown on subscribe and hidden on the first response or error, and a response whose isSuccess is
 * false goes to onFailed with the server message.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.AddressBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressListPresenter extends AddressListContract.Presenter {
    public AddressListPresenter(AddressListContract.View vView,
                                AddressListModel vModel) {
        super(vView, vModel);
    }

    @Override
    public void getMyAddress() {
        // Nothing is fetched until subscribe runs at the end of this chain, so both compose steps
        // must stay before it.
        getModel()
                .getMyAddress()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<AddressBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<List<AddressBean>> response) {
                        getView().hideLoading();
                        // Only a successful response reaches setMyAddress, and its data list is
                        // passed on as returned.
                        if (response.isSuccess()){
                            getView().setMyAddress(response.getData());
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors only hide the loading indicator; the view gets no
                        // failure callback here.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void deleteAddress(int id) {
        getModel()
                .deleteAddress(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        if (response.isSuccess()){
                            // Reports the id captured from the method argument, not anything from
                            // the response body.
                            getView().deleteSuccess(id);
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getMyAddress, a failed request only clears the loading indicator.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
