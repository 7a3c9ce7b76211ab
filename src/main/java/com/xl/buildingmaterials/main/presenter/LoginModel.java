/*
 * Forwards the login screen's calls to the apiRequest inherited from BaseModel. weChatLogin always
 * names the platform "wechat", so callers pass only the authorization code. The methods are
 * package-private.
 */
package com.xl.buildingmaterials.main.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.ThirdLoginInfoModel;
import com.xl.buildingmaterials.bean.UserResp;

import io.reactivex.Observable;

public class LoginModel extends BaseModel {

    Observable<ApiResponse> sendSms(String mobile, String event) {
        return apiRequest.sendSms(mobile, event);
    }

    Observable<ApiResponse<UserResp>> mobileLogin(String mobile, String code) {
        return apiRequest.mobileLogin(mobile, code);
    }

    Observable<ApiResponse<ThirdLoginInfoModel>> weChatLogin(String code) {
        return apiRequest.weChatLogin("wechat", code);
    }
}
