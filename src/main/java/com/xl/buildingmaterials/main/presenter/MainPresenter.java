/*
 * Fetches the cart count and passes it to the view only when the response is a success. No loading
 * is shown. An unsuccessful response or an error leaves the view untouched.
 */
package com.xl.buildingmaterials.main.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class MainPresenter extends MainContract.Presenter {
    public MainPresenter(MainContract.View view, MainModel model) {
        super(view, model);
    }

    @Override
    public void getShoppingCartNumber() {
        getModel().getShoppingCartNumber().compose( RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ApiResponse<Integer> response) {
                if (response.isSuccess()) {
                    // The Integer payload is unboxed into setShoppingCartNumber's int parameter,
                    // so a success response with null data throws here.
                    getView().setShoppingCartNumber(response.getData());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
