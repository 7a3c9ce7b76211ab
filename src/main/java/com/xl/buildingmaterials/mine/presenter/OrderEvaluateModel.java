/*
 * Data layer for the review screen: each method passes its arguments to the shared apiRequest and
 * returns the Observable without subscribing. Threading, lifecycle binding and result handling are
 * left to OrderEvaluatePresenter.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;
import com.xl.buildingmaterials.bean.UploadBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class OrderEvaluateModel extends BaseModel {

    Observable<ApiResponse<UploadBean>> uploadFile(MultipartBody.Part file) {
        return apiRequest.uploadFile(file);
    }

    Observable<ApiResponse> submitOrderEvaluate(String tagIds, int orderGoodsId, float score, String content, String images) {
        return apiRequest.submitOrderEvaluate(tagIds, orderGoodsId, score, content, images);
    }

    /**
     * Always sends the fixed type argument "order" along with the order item id.
     */
    Observable<ApiResponse<List<EvaluationTagListBean>>> getEvaluationTagList(int orderGoodsId) {
        return apiRequest.getEvaluationTagList(orderGoodsId, "order");
    }
}
