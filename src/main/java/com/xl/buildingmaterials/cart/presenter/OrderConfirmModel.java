/*
 * Supplies the order-confirmation endpoints as Observables returned straight from apiRequest:
 * invoice info, the prompt as a plain String, the confirmation data built from an
 * OrderConfirmRequest, and order submission from a SubmitOrderRequest yielding a
 * SubmitOrderResultBean. Callers subscribe and check isSuccess themselves.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.OrderConfirmBean;
import com.xl.buildingmaterials.bean.OrderConfirmRequest;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.bean.SubmitOrderResultBean;

import io.reactivex.Observable;

public class OrderConfirmModel extends BaseModel {

    Observable<ApiResponse<InvoiceInfoBean>> getInvoiceInfo(){
        return apiRequest.getInvoiceInfo();
    }

    Observable<ApiResponse<String>> getOrderPrompt(){
        return apiRequest.getOrderPrompt();
    }

    Observable<ApiResponse<OrderConfirmBean>> orderConfirm(OrderConfirmRequest request){
        return apiRequest.orderConfirm(request);
    }

    Observable<ApiResponse<SubmitOrderResultBean>> submitOrder(SubmitOrderRequest request){
        return apiRequest.submitOrder(request);
    }
}
