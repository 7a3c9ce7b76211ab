/*
 * Pairs the search screen's presenter and view: the presenter, built with a SearchModel, exposes a
 * hot-search request, and the view receives the resulting list of search items.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.SearchItemBean;

import java.util.List;

public interface SearchContract {
    abstract class Presenter extends BasePresenter<View, SearchModel> {

        public Presenter(View view, SearchModel model) {
            super(view, model);
        }

        public abstract void getHotSearch();
    }

    interface View extends BaseView {
        void setHotSearchList(List<SearchItemBean> hotSearchList);
    }
}
