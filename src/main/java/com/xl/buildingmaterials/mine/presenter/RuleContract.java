/*
 * Defines how a screen and its presenter talk to each other: the presenter loads one
 * CompanyInfoBean by a type string and hands it to the view through setRuleInfo.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.CompanyInfoBean;

public interface RuleContract {
    interface View extends BaseView {
        void setRuleInfo(CompanyInfoBean companyInfoBean);
    }

    abstract class Presenter extends BasePresenter<View, RuleModel> {

        public Presenter(View view, RuleModel model) {
            super(view, model);
        }

        public abstract void getRuleInfo(String type);
    }
}
