/*
 * Data layer for settings: each method forwards to apiRequest and returns the Observable without
 * subscribing. uploadFile calls the same apiRequest.uploadFile as the order review screen, so both
 * get an UploadBean back.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.UploadBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class SettingModel extends BaseModel {
    Observable<ApiResponse<UploadBean>> uploadFile(MultipartBody.Part file) {
        return apiRequest.uploadFile(file);
    }

    Observable<ApiResponse> updateUserInfo(String headImage, String nickname) {
        return apiRequest.updateUserInfo(headImage, nickname);
    }

    Observable<ApiResponse> logout() {
        return apiRequest.logout();
    }
}
