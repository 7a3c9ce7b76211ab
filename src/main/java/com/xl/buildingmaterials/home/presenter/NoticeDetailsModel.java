/*
 * Supplies the notice-details request for a given notice id by returning the API observable
 * unchanged; the presenter adds threading, lifecycle binding and the subscription.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.NoticeDetailsBean;

import io.reactivex.Observable;

public class NoticeDetailsModel extends BaseModel {

    Observable<ApiResponse<NoticeDetailsBean>> getNoticeDetails(int id){
        return apiRequest.getNoticeDetails(id);
    }
}
