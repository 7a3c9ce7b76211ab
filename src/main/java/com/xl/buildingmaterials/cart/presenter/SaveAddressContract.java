/*
 * Contract for the address-editing screen: the presenter loads province, city and district data
 * for a picker and saves an address. The view gets the prepared picker data through setAreaData.
 * It gets saveSuccess only after the server accepts the save, and failures come through BaseView's
 * onFailed.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.PickerAreaBean;
import com.xl.buildingmaterials.bean.SaveAddressRequest;

public interface SaveAddressContract {

    interface View extends BaseView {
        /**
         * 设置地址数据
         * @param bean
         */
        void setAreaData(PickerAreaBean bean);

        /**
         * 保存成功回调
         */
        void saveSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SaveAddressModel> {

        public Presenter(View view, SaveAddressModel model) {
            super(view, model);
        }

        /**
         * 获取省市区三级数据
         */
        public abstract void getAreaData();

        /**
         * 保存地址信息
         * @param request
         */
        public abstract void saveAddress(SaveAddressRequest request);
    }
}
