/*
 * Model for the open-invoice screen: fetches the full list in one unpaged ApiResponse and submits
 * the chosen ids string, both straight from apiRequest.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.OpenInvoiceListBean;

import io.reactivex.Observable;

import java.util.List;

public class OpenInvoiceListModel extends BaseModel {

    Observable<ApiResponse<List<OpenInvoiceListBean>>> getOpenInvoiceList() {
        return apiRequest.getOpenInvoiceList();
    }

    Observable<ApiResponse> submitOpenInvoice(String ids) {
        return apiRequest.submitOpenInvoice(ids);
    }


}
