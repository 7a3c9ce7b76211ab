/*
 * Contract for the online-payment screen: the presenter loads an order and starts a payment for
 * it, and the view supplies the Activity the payment SDKs are launched from.
 */
package com.xl.buildingmaterials.cart.presenter;

import android.app.Activity;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.OrderBean;

public interface OnlinePayContract {
    interface View extends BaseView {

        Activity getActivity();

        void setOrderInfo(OrderBean data);

        /**
         * Receives a fixed label naming the channel that succeeded.
         */
        void onPaySuccess(String payName);
    }

    abstract class Presenter extends BasePresenter<View, OnlinePayModel> {
        public Presenter(View vView, OnlinePayModel vModel) {
            super(vView, vModel);
        }

        public abstract void getOrderInfo(int id);

        public abstract void pay(int id,int type);
    }
}
