/*
 * Passes each request straight to the inherited apiRequest and returns its Observable unchanged;
 * both methods are package-private, so only classes in this package can call them.
 */
package com.xl.buildingmaterials.category.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.CategoryGroupBean;

import io.reactivex.Observable;

import java.util.List;

public class CategoryModel extends BaseModel {
    Observable<ApiResponse<List<CategoryBean>>> getFirstCategory(int parent_id) {
        return apiRequest.getFirstCategory(parent_id);
    }

    Observable<ApiResponse<List<CategoryGroupBean>>> getChildCategory(int parent_id) {
        return apiRequest.getChildCategory(parent_id);
    }
}
