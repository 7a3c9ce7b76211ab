/*
 * Model that fetches one order by id and the customer service string, each wrapped in an
 * ApiResponse, directly from apiRequest.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.OrderBean;

import io.reactivex.Observable;

public class OrderDetailsModel extends BaseModel {


    Observable<ApiResponse<OrderBean>> getOrderDetails(int id) {
        return apiRequest.getOrderDetails(id);
    }

    Observable<ApiResponse<String>> getCustomService() {
        return apiRequest.getCustomService();
    }


}
