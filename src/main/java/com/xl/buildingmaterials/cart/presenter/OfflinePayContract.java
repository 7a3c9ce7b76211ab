/*
 * Contract for the offline-payment screen: the presenter fetches the payee account to pay into,
 * uploads a picked image and submits a payment voucher for an order, each result coming back
 * through a matching View callback.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.PayeeAccountBean;

public interface OfflinePayContract {
    interface View extends BaseView {
        void setAccountInfo(PayeeAccountBean bean);

        /**
         * Receives the server's fixurl together with the same LocalMedia that was uploaded, so the
         * view can tie the URL to its picture.
         */
        void uploadImageSuccess(String fixurl, LocalMedia media);

        void uploadVoucherSuccess(String msg);
    }

    abstract class Presenter extends BasePresenter<View, OfflinePayModel> {
        public Presenter(View vView, OfflinePayModel vModel) {
            super(vView, vModel);
        }

        public abstract void getAccountInfo();
        public abstract void uploadImage(LocalMedia localMedia);
        /**
         * path must be non-empty or the call fails locally; isBalance selects which voucher endpoint
         * is used.
         */
        public abstract void uploadVoucher(boolean isBalance,String path,int id,String remark);
    }
}
