/*
 * Forwards the binding screen's two calls to the apiRequest inherited from BaseModel and returns
 * the observables as they are. The methods are package-private, so only classes in this package
 * can call them.
 */
package com.xl.buildingmaterials.main.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.UserResp;

import io.reactivex.Observable;

public class BindMobileModel extends BaseModel {

    Observable<ApiResponse> sendSms(String mobile, String event) {
        return apiRequest.sendSms(mobile, event);
    }

    Observable<ApiResponse<UserResp>> bindMobile(String mobile, String code, String thirdKey) {
        return apiRequest.bindMobile(mobile, code, thirdKey);
    }
}
