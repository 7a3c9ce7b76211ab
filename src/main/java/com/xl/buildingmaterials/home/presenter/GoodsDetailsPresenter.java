/*
 * Drives the product detail screen: each method requests data through GoodsDetailsModel, applies
 * RxSchedulers and the view's lifecycle binding, and routes the ApiResponse to a view callback.
 * Every request shows a loading indicator in onSubscribe and hides it in both onNext and onError,
 * so the indicator is cleared whichever way the call ends. For details, collection and cart adds,
 * a server rejection reports response.getMsg() through onFailed; the cart count ignores
 * rejections. Transport errors show a fixed message for details and cart adds and are silent for
 * collection and the cart count. No state is kept between calls.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.AddShoppingCartRequest;
import com.xl.buildingmaterials.bean.GoodsDetailsBean;
import com.xl.buildingmaterials.bean.SkuBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsPresenter extends GoodsDetailsContract.Presenter {

    public GoodsDetailsPresenter(GoodsDetailsContract.View view, GoodsDetailsModel model) {
        super(view, model);
    }

    @Override
    public void getGoodsDetails(int goodsId) {
        getModel().getGoodsDetails(goodsId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<GoodsDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中");
                    }

                    @Override
                    public void onNext(ApiResponse<GoodsDetailsBean> response) {
                        getView().hideLoading();
                        // A server rejection shows its message through onFailed, and so does a
                        // transport error in onError, with a fixed one.
                        if (response.isSuccess()) {
                            getView().setGoodsDetailsInfo(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed("商品信息获取失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void doCollection(int goodsId) {
        getModel().doCollection(goodsId)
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
                        if (response.isSuccess()) {
                            // setCollectionResult carries no payload, so the view has to work out
                            // the new collected state itself.
                            getView().setCollectionResult();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only clears the indicator; the user sees no message.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addShoppingCart(List<SkuBean> skuList) {
        // Turns each selected SKU into a Goods entry built from its goods id, goods count and key,
        // keeping list order; an empty skuList sends a request with no goods, and a null one
        // throws before any request.
        List<AddShoppingCartRequest.Goods> goodsList = new ArrayList<>();

        for (SkuBean skuBean : skuList) {
            AddShoppingCartRequest.Goods goods = new AddShoppingCartRequest.Goods(skuBean.getGoods_id(), skuBean.getGoodsNum(), skuBean.getKey());
            goodsList.add(goods);
        }
        AddShoppingCartRequest shoppingCartRequest = new AddShoppingCartRequest(goodsList);
        getModel().addShoppingCart(shoppingCartRequest)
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
                        if (response.isSuccess()) {
                            getView().addShoppingCartSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        // Fixed text because a transport error carries no server message.
                        getView().onFailed("加入购物车失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShoppingCartNumber() {
        getModel().getShoppingCartNumber()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is shown even for this count fetch.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<Integer> response) {
                        getView().hideLoading();
                        // A rejection is ignored, so the view keeps its previous count.
                        if (response.isSuccess()) {
                            // The Integer payload is unboxed into the int parameter, so a
                            // successful response with a null count would throw here.
                            getView().setShoppingCartNumber(response.getData());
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
