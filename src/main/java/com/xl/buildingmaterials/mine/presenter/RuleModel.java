/*
 * Forwards the type string to apiRequest.getRuleInfo and returns the Observable without
 * subscribing; RulePresenter adds threading and error handling.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.CompanyInfoBean;

import io.reactivex.Observable;

public class RuleModel extends BaseModel {
    Observable<ApiResponse<CompanyInfoBean>> getRuleInfo(String type) {
        return apiRequest.getRuleInfo(type);
    }
}
