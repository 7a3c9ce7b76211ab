/*
 * Pairs the login screen with its presenter. The view gets callbacks for a sent SMS code, a
 * finished mobile login carrying the user's info, and a WeChat login carrying third-party info.
 * The presenter, built on LoginModel, starts each of those three requests.
 */
package com.xl.buildingmaterials.main.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.ThirdLoginInfoModel;
import com.xl.buildingmaterials.bean.UserInfoBean;

public interface LoginContract {
    interface View extends BaseView {
        /**
         * 验证码发送成功
         */
        void sendSmsSuccess();

        /**
         * 登录成功
         *
         * @param userinfo
         */
        void loginSuccess(UserInfoBean userinfo);

        /**
         * 微信登录成功
         *
         * @param third_userinfo
         */
        void weChatLoginSuccess(ThirdLoginInfoModel third_userinfo);
    }

    abstract class Presenter extends BasePresenter<View, LoginModel> {
        public Presenter(View view, LoginModel model) {
            super(view, model);
        }

        public abstract void sendSms(String mobile);

        public abstract void login(String mobile, String code);

        public abstract void weChatLogin(String code);
    }

}
