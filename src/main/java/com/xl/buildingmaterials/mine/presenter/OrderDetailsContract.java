/*
 * Contract for the order details screen: the presenter loads one order by id and fetches a
 * customer service string, and the view gets the order, a failure signal, or that string.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.OrderBean;

public interface OrderDetailsContract {

    interface View extends BaseView {
        void requestOrderDetailsSuccess(OrderBean data);

        void requestOrderDetailsFailed();

        void setCustomService(String data);
    }

    abstract class Presenter extends BasePresenter<OrderDetailsContract.View, OrderDetailsModel> {

        public Presenter(View view, OrderDetailsModel model) {
            super(view, model);
        }

        public abstract void requestOrderDetails(int id);

        public abstract void getCustomService();
    }
}
