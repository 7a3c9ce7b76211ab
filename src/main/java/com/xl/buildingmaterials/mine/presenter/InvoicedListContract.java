/*
 * Declares the invoice-record list screen: the view takes a page of records with a status code,
 * and the presenter fetches pages, with requestData choosing refresh or next page.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.InvoicedListBean;

import java.util.List;

/**
 * 发票记录列表
 */
public interface InvoicedListContract {

    /**
     * Status 1 or 3 brings a page after refresh or load-more; 2 or 4 brings null when either
     * fails.
     */
    interface View extends BaseView {
        /**
         * 设置发票记录列表
         *
         * @param list
         * @param status
         */
        void setInvoicedList(List<InvoicedListBean> list, int status);
    }


    abstract class Presenter extends BasePresenter<View, InvoicedListModel> {

        public Presenter(View view, InvoicedListModel model) {
            super(view, model);
        }

        /**
         * 获取发票记录列表
         */
        public abstract void getInvoicedList();

        /**
         * 请求数据
         */
        public abstract void requestData(boolean isRefresh);
    }

}
