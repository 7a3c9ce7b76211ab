package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.InvoicedLogisticsBean;

/**
 * 已开发票物流
 */
public interface InvoicedLogisticsContract {

    /**
     * Results arrive in a single call: status 1 with the loaded bean, or status 2 with a null bean
     * after any failure.
     */
    interface View extends BaseView {
        /**
         * 设置查看物流数据
         *
         * @param bean
         */
        void setCheckLogisticsData(InvoicedLogisticsBean bean, int status);

    }


    /**
     * The express number here is a String and is passed through to the model unchanged.
     */
    abstract class Presenter extends BasePresenter<View, InvoicedLogisticsModel> {

        public Presenter(View view, InvoicedLogisticsModel model) {
            super(view, model);
        }

        /**
         * 获取查看物流数据
         */
        public abstract void getCheckLogistics(String expressNo);
    }

}
