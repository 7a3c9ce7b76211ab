/*
 * Forwards the cancelOrder and cancelCancelOrder requests for an order id to the shared apiRequest
 * and returns the untyped response observable for the presenter to subscribe to.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;

import io.reactivex.Observable;

/**
 * 待付款
 * <p>
 */
public class WaitPayOrderModel extends BaseModel {

    Observable<ApiResponse> cancelOrder(int order_id) {
        return apiRequest.cancelOrder(order_id);
    }

    Observable<ApiResponse> cancelCancelOrder(int order_id) {
        return apiRequest.cancelCancelOrder(order_id);
    }

}
