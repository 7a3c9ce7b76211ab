package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.ShoppingCartGoodsBean;
import com.xl.buildingmaterials.bean.ShoppingCartResp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {

    public ShoppingCartPresenter(ShoppingCartContract.View view, ShoppingCartModel model) {
        super(view, model);
    }

    @Override
    public void getShoppingCartList() {

        // The list loads without a loading indicator. Transport errors reach the view in no way.
        getModel().getShoppingCartList().compose(RxSchedulers.<ApiResponse<ShoppingCartResp>>applySchedulers()).compose(getView().<ApiResponse<ShoppingCartResp>>bindLifecycle()).subscribe(new Observer<ApiResponse<ShoppingCartResp>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<ShoppingCartResp> bean) {
                if (bean.isSuccess()) {
                    final List<ShoppingCartGoodsBean> goodsList = bean.getData().getGoodsList();
                    for (ShoppingCartGoodsBean shoppingCartGoodsBean : goodsList) {
                        // Quantity is clamped to stock, e.g. buy_num 5 with store_count 3 becomes
                        // 3. The change is made only on the local beans and is not sent to the
                        // server.
                        shoppingCartGoodsBean.setBuy_num(Math.min(shoppingCartGoodsBean.getBuy_num(), shoppingCartGoodsBean.getStore_count()));
                    }
                    getView().setShoppingCartList(goodsList);
                } else {
                    getView().onFailed(bean.getMsg());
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
    public void updateNumber(int cartId, int goodsId, int buyNum) {

        // The result is ignored completely. There is no loading, no success callback and no
        // failure message, so the view keeps the number it already shows.
        getModel().updateShoppingCartNumber(cartId, goodsId, buyNum).compose(RxSchedulers.<ApiResponse>applySchedulers()).compose(getView().<ApiResponse>bindLifecycle()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse bean) {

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
    public void delete(final int position, int cartId, int goodsId) {
        getModel().deleteShoppingCart(cartId, goodsId).compose(RxSchedulers.<ApiResponse>applySchedulers()).compose(getView().<ApiResponse>bindLifecycle()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void onNext(ApiResponse bean) {
                getView().hideLoading();
                if (bean.isSuccess()) {
                    // position comes from the call, not from the response. It refers to the list
                    // as it stood when delete was called.
                    getView().deleteSuccess(position);
                } else {
                    getView().onFailed(bean.getMsg());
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
