/*
 * Pairs an address-list screen with its presenter, which loads the user's saved addresses and
 * deletes one by id, reporting back through the two View callbacks.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.AddressBean;

import java.util.List;

public interface AddressListContract {
    interface View extends BaseView {
        void setMyAddress(List<AddressBean> myAddress);

        /**
         * Receives the id that was passed to deleteAddress, so the view can drop the matching
         * entry locally.
         */
        void deleteSuccess(int id);
    }

    abstract class Presenter extends BasePresenter<View, AddressListModel> {
        public Presenter(View vView, AddressListModel vModel) {
            super(vView, vModel);
        }

        public abstract void getMyAddress();
        public abstract void deleteAddress(int id);
    }
}
