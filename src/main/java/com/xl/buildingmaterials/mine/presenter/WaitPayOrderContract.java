/*
 * Declares the pending-payment screen's contract. The presenter, bound to WaitPayOrderModel,
 * exposes cancelOrder and cancelCancelOrder for an order id, and the view gets one success
 * callback for each.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;

/**
 * 待付款
 * <p>
 */
public interface WaitPayOrderContract {

    interface View extends BaseView {

        void cancelOrderSuccess();

        void cancelCancelOrderSuccess();

    }

    abstract class Presenter extends BasePresenter<View, WaitPayOrderModel> {

        public Presenter(View view, WaitPayOrderModel model) {
            super(view, model);
        }

        public abstract void cancelOrder(int order_id);

        public abstract void cancelCancelOrder(int order_id);

    }

}
