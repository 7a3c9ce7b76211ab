/*
 * Forwards a confirm-received request for the given order id to the shared apiRequest and returns
 * its response observable.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;

import io.reactivex.Observable;

/**
 * 待收货
 * <p>
 */
public class WaitReceivedOrderModel extends BaseModel {

    Observable<ApiResponse> confirmReceived(int order_id) {
        return apiRequest.confirmReceived(order_id);
    }

}
