/*
 * Exposes the product-detail endpoints of the inherited apiRequest as Observables;
 * GoodsDetailsPresenter adds scheduling and lifecycle binding before subscribing.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.AddShoppingCartRequest;
import com.xl.buildingmaterials.bean.GoodsDetailsBean;

import io.reactivex.Observable;

import retrofit2.http.Body;

public class GoodsDetailsModel extends BaseModel {
    Observable<ApiResponse<GoodsDetailsBean>> getGoodsDetails(int goodsId) {
        return apiRequest.getGoodsDetails(goodsId);
    }

    /**
     * Raw ApiResponse, because the caller reads only the success flag and the message.
     */
    Observable<ApiResponse> doCollection(int goodsId) {
        return apiRequest.doCollection(goodsId);
    }

    Observable<ApiResponse> addShoppingCart(@Body AddShoppingCartRequest shoppingCartRequest) {
        return apiRequest.addShoppingCart(shoppingCartRequest);
    }

    /**
     * The Integer payload is the cart count that the presenter passes to setShoppingCartNumber.
     */
    Observable<ApiResponse<Integer>> getShoppingCartNumber() {
        return apiRequest.getShoppingCartNumber();
    }

    /**
     * Returns the server's string payload without interpreting it.
     */
    Observable<ApiResponse<String>> getCustomService() {
        return apiRequest.getCustomService();
    }
}
