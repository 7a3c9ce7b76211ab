/*
 * Forwards list, quantity-update and delete requests for the cart to the apiRequest client from
 * BaseModel and returns each Observable unchanged. The update and delete calls return a raw
 * ApiResponse, so callers can check only the success flag and the message.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.ShoppingCartResp;

import io.reactivex.Observable;

public class ShoppingCartModel extends BaseModel {

    Observable<ApiResponse<ShoppingCartResp>> getShoppingCartList() {
        return apiRequest.getShoppingCartList();
    }

    /**
     * 更新购物车商品数量
     * @param goodsId
     * @param buyNum
     * @param key
     * @return
     */
    Observable<ApiResponse> updateShoppingCartNumber(int goodsId, int buyNum, int key) {
        return apiRequest.updateShoppingCartNumber(goodsId, buyNum, key);
    }

    /**
     * 删除购物车商品
     * @param goodsId
     * @param key
     * @return
     */
    Observable<ApiResponse> deleteShoppingCart(int goodsId, int key) {
        return apiRequest.deleteShoppingCart(goodsId, key);
    }
}
