/*
 * Pairs a view that receives help-center groups and a status code with an abstract presenter that
 * loads them through HelpCenterListModel, taking no arguments.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.HelpGroupBean;

import java.util.List;

/**
 * 帮助中心列表
 */
public interface HelpCenterListContract {

    /**
     * HelpCenterListPresenter sends 1 with the list on success and 2 with null on failure.
     */
    interface View extends BaseView {
        /**
         * 设置帮助中心列表
         */
        void setHelpCenterList(List<HelpGroupBean> list, int status);

    }


    abstract class Presenter extends BasePresenter<View, HelpCenterListModel> {

        public Presenter(View view, HelpCenterListModel model) {
            super(view, model);
        }

        /**
         * 获取帮助中心列表
         */
        public abstract void getHelpCenterList();
    }

}
