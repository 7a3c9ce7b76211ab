/*
 * Pairs the phone-binding screen with its presenter. The view receives the code-sent and
 * bound-user callbacks. The presenter, built on BindMobileModel, offers sending an SMS code and
 * binding a mobile number with that code and a third-party key.
 */
package com.xl.buildingmaterials.main.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.UserInfoBean;

public interface BindMobileContract {
    interface View extends BaseView {
        /**
         * 验证码发送成功
         */
        void sendSmsSuccess();

        /**
         * 绑定成功
         *
         * @param userinfo
         */
        void bindSuccess(UserInfoBean userinfo);
    }

    abstract class Presenter extends BasePresenter<View, BindMobileModel> {
        public Presenter(View view, BindMobileModel model) {
            super(view, model);
        }

        public abstract void sendSms(String mobile);

        public abstract void bindMobile(String mobile, String code, String thirdKey);
    }

}
