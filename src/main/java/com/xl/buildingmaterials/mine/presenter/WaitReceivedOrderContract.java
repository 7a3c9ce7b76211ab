/*
 * Declares the awaiting-receipt screen's contract: the presenter, bound to WaitReceivedOrderModel,
 * offers confirmReceived for an order id, and the view hears back only through
 * confirmReceivedSuccess.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;

/**
 * 待收货
 * <p>
 */
public interface WaitReceivedOrderContract {

    interface View extends BaseView {

        void confirmReceivedSuccess();

    }

    abstract class Presenter extends BasePresenter<View, WaitReceivedOrderModel> {

        public Presenter(View view, WaitReceivedOrderModel model) {
            super(view, model);
        }

        public abstract void confirmReceived(int order_id);

    }

}
