/*
 * Wraps the paged invoice-record request for a page number and returns the api Observable as is.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.InvoicedListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 发票记录列表
 */
public class InvoicedListModel extends BaseModel {

    /**
     * 获取发票记录列表
     *
     * @param page
     */
    Observable<ApiListResponse<List<InvoicedListBean>>> getInvoicedList(int page) {
        return apiRequest.getInvoicedList(page);
    }
}
