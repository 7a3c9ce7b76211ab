/*
 * Model that exposes the user-info request from the shared apiRequest client as an Observable of
 * UserResp.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.UserResp;

import io.reactivex.Observable;

public class MineModel extends BaseModel {


    Observable<ApiResponse<UserResp>> getUserInfo() {
        return apiRequest.getUserInfo();
    }
}
