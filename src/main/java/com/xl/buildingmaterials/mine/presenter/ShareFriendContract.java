/*
 * Defines how a screen and its presenter talk to each other: the presenter fetches a
 * ShareFriendBean through getPoster, which takes no arguments, and hands it to the view through
 * setPoster, using ShareFriendModel for the request.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.ShareFriendBean;

public interface ShareFriendContract {
    interface View extends BaseView {
        void setPoster(ShareFriendBean shareFriendBean);
    }

    abstract class Presenter extends BasePresenter<View, ShareFriendModel> {

        public Presenter(View view, ShareFriendModel model) {
            super(view, model);
        }

        public abstract void getPoster();
    }
}
