/*
 * Pairs the profile view, which receives a UserInfoBean, with an abstract presenter bound to
 * MineModel whose getUserInfo loads that data.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.UserInfoBean;

public interface MineContract  {


     interface View extends BaseView{

        void setUserInfo(UserInfoBean userInfoBean);
    }

    abstract class  Presenter extends BasePresenter<MineContract.View,MineModel>{

        public Presenter(View view, MineModel model) {
            super(view, model);
        }

        public abstract void getUserInfo();

    }
}
