/*
 * Loads, updates and deletes shopping-cart items for the cart view. Each method subscribes to one
 * model request through RxSchedulers.applySchedulers(), bound to the view's lifecycle. The list
 * load caps each item's quantity at its stock before passing the list on. A failed quantity update
 * reloads the whole list. A successful delete reports the list position back to the view, and only
 * delete shows a loading indicator.
 */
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

        // The list loads without a loading indicator. Transport errors reach the view through
        // onFailed.
        getModel().getShoppingCartList().compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse<ShoppingCartResp>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<ShoppingCartResp> bean) {
                if (bean.isSuccess()) {
                    final List<ShoppingCartGoodsBean> goodsList = bean.getData().getGoodsList();
                    for (ShoppingCartGoodsBean shoppingCartGoodsBean : goodsList) {
                        // Each buy_num is lowered to store_count when it exceeds stock. For
                        // example, buy_num 5 with store_count 3 becomes 3, while buy_num 2 with
                        // store_count 3 stays 2. The cap is applied only to the local beans, and
                        // no update is sent to the server.
                        shoppingCartGoodsBean.setBuy_num(Math.min(shoppingCartGoodsBean.getBuy_num(), shoppingCartGoodsBean.getStore_count()));
                    }
                    getView().setShoppingCartList(goodsList);
                } else {
                    getView().onFailed(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().onFailed("购物车获取失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateNumber(int goodsId, int buyNum, int key) {

        // There is no loading and no success callback. A refused or failed update shows a message
        // and reloads the cart, so the view shows the number the server keeps.
        getModel().updateShoppingCartNumber(goodsId, buyNum, key).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse bean) {
                if (!bean.isSuccess()) {
                    getView().onFailed(bean.getMsg());
                    // The reload goes through getShoppingCartList, so the refreshed list also has
                    // every quantity capped at stock.
                    getShoppingCartList();
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().onFailed("修改数量失败，请重试");
                getShoppingCartList();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void delete(final int position, int goodsId, int key) {
        getModel().deleteShoppingCart(goodsId, key).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void onNext(ApiResponse bean) {
                // Loading hides before either outcome. position was captured when delete was
                // called and is returned unchanged, so it refers to the row as it stood at that
                // time.
                getView().hideLoading();
                if (bean.isSuccess()) {
                    getView().deleteSuccess(position);
                } else {
                    getView().onFailed(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().onFailed("删除失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
