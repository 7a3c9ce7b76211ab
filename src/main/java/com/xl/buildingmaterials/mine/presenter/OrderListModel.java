/*
 * Data layer for the order list: it forwards paging and order actions to apiRequest and returns
 * the Observables without subscribing. getOrderList is the only method typed as ApiListResponse,
 * and the presenter unwraps its payload one level further with getData().getData().
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.OrderBean;

import io.reactivex.Observable;

import java.util.List;

public class OrderListModel extends BaseModel {

    /**
     * page is the 1-based number kept by OrderListPresenter; status is passed through unchanged.
     */
    Observable<ApiListResponse<List<OrderBean>>> getOrderList(int page, int status) {
        return apiRequest.getOrderList(page, status);
    }

    Observable<ApiResponse> confirmReceived(int orderId) {
        return apiRequest.confirmReceived(orderId);
    }

    Observable<ApiResponse> cancelOrder(int orderId) {
        return apiRequest.cancelOrder(orderId);
    }

    Observable<ApiResponse> cancelCancelOrder(int orderId) {
        return apiRequest.cancelCancelOrder(orderId);
    }
}
