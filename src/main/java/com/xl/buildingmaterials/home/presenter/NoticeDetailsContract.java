/*
 * Declares the notice detail screen: a presenter that fetches one notice by id through
 * NoticeDetailsModel and a view that receives the resulting NoticeDetailsBean, with the view and
 * model handed to BasePresenter by the constructor.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.NoticeDetailsBean;

public interface NoticeDetailsContract {

    interface View extends BaseView {
        /**
         * 设置公告详情
         */
        void setNoticeDetails(NoticeDetailsBean noticeDetailsBean);
    }


    abstract class Presenter extends BasePresenter<View, NoticeDetailsModel> {

        public Presenter(View view, NoticeDetailsModel model) {
            super(view, model);
        }

        /**
         * 获取公告详情
         */
        public abstract void getNoticeDetails(int noticeId);
    }

}
