/*
 * Wraps the help-center list request and returns the api Observable as is, so the presenter adds
 * threading and lifecycle binding.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.HelpGroupBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 帮助中心列表
 */
public class HelpCenterListModel extends BaseModel {

    /**
     * 获取帮助中心列表
     */
    Observable<ApiResponse<List<HelpGroupBean>>> getHelpCenterList(){
        // The platform argument is fixed to "android", so callers cannot ask for another
        // platform's list.
        return apiRequest.getHelpCenterList("android");
    }
}
