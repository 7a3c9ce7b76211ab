/*
 * Model for the collection list: fetches a page with a second argument fixed at 1, and cancels an
 * entry by sending its id to the doCollection endpoint.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.MyCollectionListBean;

import io.reactivex.Observable;

import java.util.List;

public class MyCollectionListModel extends BaseModel {

    Observable<ApiListResponse<List<MyCollectionListBean>>> getMyCollectionList(int page) {
        return apiRequest.getMyCollectionList(page,1);
    }


    Observable<ApiResponse> cancelCollection(int id) {
        return apiRequest.doCollection(id);
    }
}
