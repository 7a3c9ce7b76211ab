/*
 * Contract for the order-confirmation step: the presenter loads the priced order from an
 * OrderConfirmRequest, fetches invoice details and a prompt text, and submits the order with a
 * SubmitOrderRequest. Each presenter method has one matching View callback for its success result,
 * while failures can use the callbacks inherited from BaseView.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.OrderConfirmBean;
import com.xl.buildingmaterials.bean.OrderConfirmRequest;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.bean.SubmitOrderResultBean;

public interface OrderConfirmContract {
    interface View extends BaseView {

        void setOrderData(OrderConfirmBean bean);

        void setInvoiceInfo(InvoiceInfoBean bean);

        void setPrompt(String prompt);

        void submitOrderSuccess(SubmitOrderResultBean bean);
    }

    abstract class Presenter extends BasePresenter<View, OrderConfirmModel> {
        public Presenter(View vView, OrderConfirmModel vModel) {
            super(vView, vModel);
        }

        public abstract void getOrderData(OrderConfirmRequest request);

        public abstract void getInvoiceInfo();

        public abstract void getPrompt();

        public abstract void submitOrder(SubmitOrderRequest request);
    }
}
