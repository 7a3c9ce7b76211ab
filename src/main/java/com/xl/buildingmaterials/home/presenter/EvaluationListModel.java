/*
 * Forwards comment-list and comment-tag requests to the apiRequest inherited from BaseModel and
 * returns the Observables unsubscribed, so the presenter chooses threading and lifecycle binding.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;

import io.reactivex.Observable;

import java.util.List;

public class EvaluationListModel extends BaseModel {
    /**
     * page is the 1-based counter kept by EvaluationListPresenter; commentTagIds is passed through
     * unchanged.
     */
    Observable<ApiListResponse<List<EvaluationListBean>>> getEvaluationList(int page, int goodsId, String commentTagIds) {
        return apiRequest.getEvaluationList(page, goodsId, commentTagIds);
    }

    Observable<ApiResponse<List<EvaluationTagListBean>>> getEvaluationTagList(int goodsId) {
        return apiRequest.getEvaluationTagList(goodsId);
    }
}
