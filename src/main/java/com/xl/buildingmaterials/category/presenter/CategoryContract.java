/*
 * Pairs the category view with its presenter: the presenter fetches top-level and child categories
 * through CategoryModel and hands each list to the view's matching setter.
 */
package com.xl.buildingmaterials.category.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.CategoryGroupBean;

import java.util.List;

public interface CategoryContract {
    interface View extends BaseView {
        void setFirstCategory(List<CategoryBean> data);

        void setChildCategory(List<CategoryGroupBean> data);
    }

    abstract class Presenter extends BasePresenter<CategoryContract.View, CategoryModel> {
        public Presenter(CategoryContract.View mView, CategoryModel mModel) {
            super(mView, mModel);
        }

        public abstract void getFirstCategory();

        /**
         * parent_id is the id of the top-level category whose groups are wanted.
         */
        public abstract void getChildCategory(int parent_id);
    }
}
