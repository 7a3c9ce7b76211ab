/*
 * Passes a goods-list request unchanged to the apiRequest client from BaseModel and returns its
 * Observable as is. Paging and scope are set by the caller.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;

import io.reactivex.Observable;

import java.util.List;

public class RecommendGoodsModel extends BaseModel {

    Observable<ApiListResponse<List<GoodsBean>>> getGoodsList(GoodsListRequest request) {
        return apiRequest.getGoodsList(request);
    }
}
