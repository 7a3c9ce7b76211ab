/*
 * Wraps the one cart-count request of BaseModel's apiRequest and returns its observable unchanged.
 */
package com.xl.buildingmaterials.main.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;

import io.reactivex.Observable;

public class MainModel extends BaseModel {

    Observable<ApiResponse<Integer>> getShoppingCartNumber() {
        return apiRequest.getShoppingCartNumber();
    }
}
