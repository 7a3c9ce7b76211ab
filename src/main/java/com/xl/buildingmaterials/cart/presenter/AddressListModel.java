/*
 * Thin data source for the address list: each method returns the matching apiRequest call
 * unchanged, leaving threading, lifecycle and response checks to the presenter that subscribes.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.AddressBean;

import io.reactivex.Observable;

import java.util.List;

public class AddressListModel extends BaseModel {

    Observable<ApiResponse<List<AddressBean>>> getMyAddress() {
        return apiRequest.getMyAddress();
    }

    Observable<ApiResponse> deleteAddress(int id){
        return apiRequest.deleteAddress(id);
    }
}
