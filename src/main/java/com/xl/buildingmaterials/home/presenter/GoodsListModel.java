/*
 * Passes brand and goods-list requests to the inherited apiRequest; the goods request already
 * carries the page set by GoodsListPresenter.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.BrandBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;

import io.reactivex.Observable;

import java.util.List;

public class GoodsListModel extends BaseModel {
    Observable<ApiResponse<List<BrandBean>>> getBrandList() {
        return apiRequest.getBrandList();
    }

    /**
     * Same endpoint as HomeModel.getGoodsList, fed here with paged filter copies.
     */
    Observable<ApiListResponse<List<GoodsBean>>> getGoodsList(GoodsListRequest goodsListRequest) {
        return apiRequest.getGoodsList(goodsListRequest);
    }
}
