/*
 * Exposes the order-detail endpoint and two payment-request endpoints as Observables. The Alipay
 * call yields a String payload and the WeChat call a WxPayBean of signing fields, both taking
 * order id, terminal and type.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.bean.WxPayBean;

import io.reactivex.Observable;

public class OnlinePayModel extends BaseModel {

    Observable<ApiResponse<OrderBean>> getOrderInfo(int id){
        return apiRequest.getOrderDetails(id);
    }

    Observable<ApiResponse<String>> aliPay(int id, String terminal, int type){
        return apiRequest.aliPay(id, terminal, type);
    }

    Observable<ApiResponse<WxPayBean>> wxPay(int id, String terminal, int type){
        return apiRequest.wxPay(id, terminal, type);
    }
}
