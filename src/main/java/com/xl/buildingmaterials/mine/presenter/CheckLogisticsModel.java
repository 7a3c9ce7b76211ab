/*
 * Wraps the logistics request for one order and returns the api Observable as is, leaving
 * scheduling and lifecycle binding to the presenter.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.CheckLogisticsBean;

import io.reactivex.Observable;

/**
 * 查看物流
 */
public class CheckLogisticsModel extends BaseModel {

    /**
     * 获取查看物流数据
     */
    Observable<ApiResponse<CheckLogisticsBean>> getCheckLogistics(int orderId){
        return apiRequest.getCheckLogistics(orderId);
    }
}
