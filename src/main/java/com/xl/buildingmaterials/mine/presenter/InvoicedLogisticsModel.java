/*
 * Wraps the request for an invoice shipment's logistics by express number, passed as a String, and
 * returns the api Observable as is.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.InvoicedLogisticsBean;

import io.reactivex.Observable;

/**
 * 已开发票物流
 */
public class InvoicedLogisticsModel extends BaseModel {

    /**
     * 获取查看物流数据
     */
    Observable<ApiResponse<InvoicedLogisticsBean>> getCheckLogistics(String expressNo) {
        return apiRequest.getInvoicedLogistics(expressNo);
    }
}
