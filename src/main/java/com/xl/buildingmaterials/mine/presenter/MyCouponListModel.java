/*
 * Model that requests one page of coupons for the given status from the shared apiRequest client,
 * passing both values straight through.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.CouponBean;

import io.reactivex.Observable;

import java.util.List;

public class MyCouponListModel extends BaseModel {

    Observable<ApiListResponse<List<CouponBean>>> getMyCouponList(int page, int status) {
        return apiRequest.getMyCouponList(page, status);
    }
}
