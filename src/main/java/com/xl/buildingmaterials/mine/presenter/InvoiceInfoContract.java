package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.InvoiceRequestBean;
import com.xl.buildingmaterials.bean.PickerAreaBean;

/**
 * 发票信息
 */
public interface InvoiceInfoContract {

    /**
     * Area data arrives already split into province, city and area levels. Submit success carries
     * no data. Load and save failures are shown as toasts; an area-data failure reaches onFailed.
     */
    interface View extends BaseView {
        /**
         * 设置发票信息
         * @param bean
         */
        void setInvoiceInfo(InvoiceInfoBean bean);

        /**
         * 设置地址列表
         * @param bean
         */
        void setAreaData(PickerAreaBean bean);

        /**
         * 提交发票信息成功
         */
        void submitInvoiceInfoSuccess();

    }


    /**
     * getAreaData may be served from the local cache file instead of the server.
     */
    abstract class Presenter extends BasePresenter<View, InvoiceInfoModel> {

        public Presenter(View view, InvoiceInfoModel model) {
            super(view, model);
        }

        /**
         * 获取发票信息
         */
        public abstract void getInvoiceInfo();

        /**
         * 获取省市区数据
         */
        public abstract void getAreaData();

        /**
         * 提交发票信息
         */
        public abstract void submitInvoiceInfo(InvoiceRequestBean bean);
    }

}
