/*
 * Contract for the coupon list, which is paged and filtered by a status value: the view gets each
 * page with a page-state code, and the presenter takes the status on every request rather than
 * storing it.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.CouponBean;

import java.util.List;

public interface MyCouponListContract {

    interface View extends BaseView {
        void setMyCouponList(List<CouponBean> coupons, int pageState);
    }

    abstract class Presenter extends BasePresenter<MyCouponListContract.View, MyCouponListModel> {

        public Presenter(View view, MyCouponListModel model) {
            super(view, model);
        }

        public abstract void getMyCouponList(int status);

        public abstract void requestData(int status, boolean isRefresh);

    }
}
