/*
 * Pairs a view that receives an order's logistics data and a status code with an abstract
 * presenter that fetches that data by order id through CheckLogisticsModel.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.CheckLogisticsBean;

/**
 * 查看物流
 */
public interface CheckLogisticsContract {

    /**
     * CheckLogisticsPresenter passes status 1 with the data on success and 2 with null on any
     * failure.
     */
    interface View extends BaseView {
        /**
         * 设置查看物流数据
         * @param bean
         */
        void setCheckLogisticsData(CheckLogisticsBean bean, int status);

    }


    abstract class Presenter extends BasePresenter<View, CheckLogisticsModel> {

        public Presenter(View view, CheckLogisticsModel model) {
            super(view, model);
        }

        /**
         * 获取查看物流数据
         */
        public abstract void getCheckLogistics(int orderId);
    }

}
