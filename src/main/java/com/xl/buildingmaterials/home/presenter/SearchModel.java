/*
 * Returns the API observable for the hot-search list unchanged; scheduling, lifecycle binding and
 * error handling are left to the presenter.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.SearchItemBean;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel extends BaseModel {

    Observable<ApiResponse<List<SearchItemBean>>>getHotSearchList(){
        return apiRequest.getHotSearchList();
    }
}
