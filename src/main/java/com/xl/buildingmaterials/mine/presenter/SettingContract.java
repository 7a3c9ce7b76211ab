/*
 * Defines how the settings screen and its presenter talk to each other: the presenter uploads an
 * avatar file, saves an avatar URL with a nickname, and logs out. Upload hands the view the whole
 * UploadBean, and updateUserInfo is a separate call, so a new avatar takes an upload followed by
 * an update.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.UploadBean;

public interface SettingContract {
    interface View extends BaseView {

        void logoutSuccess();
        
        void uploadImageSuccess(UploadBean uploadBean);

        void updateUserInfoSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SettingModel> {

        public Presenter(View view, SettingModel model) {
            super(view, model);
        }

        public abstract void logout();
        
        /**
         * path is a local file path; the presenter opens it as a File and sends it as a multipart
         * part.
         */
        public abstract void uploadImage(String path);

        /**
         * Sends the avatar URL and the nickname together.
         */
        public abstract void updateUserInfo(String headImage, String nickname);
    }
}
