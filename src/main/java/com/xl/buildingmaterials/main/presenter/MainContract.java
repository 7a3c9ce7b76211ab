/*
 * Pairs the main screen with its presenter: the presenter, built on MainModel, fetches the
 * shopping-cart count, and the view receives it through setShoppingCartNumber.
 */
package com.xl.buildingmaterials.main.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        /**
         * 设置购物车数量
         *
         * @param number
         */
        void setShoppingCartNumber(int number);
    }

    abstract class Presenter extends BasePresenter<View, MainModel> {
        public Presenter(View view, MainModel model) {
            super(view, model);
        }

        public abstract void getShoppingCartNumber();

    }

}
