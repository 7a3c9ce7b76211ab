package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.BannerBean;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.GoodsBean;

import java.util.List;

public interface HomeContract {
    /**
     * Binds a HomeContract.View to a HomeModel. Implementations load the banners, the home
     * categories and the hot goods and push each list to the view.
     */
    abstract class Presenter extends BasePresenter<View, HomeModel> {

        public Presenter(View view, HomeModel model) {
            super(view, model);
        }

        public abstract void getBannerData();

        public abstract void getCategoryData();

        public abstract void getHotData();
    }

    interface View extends BaseView {
        void setBannerList(List<BannerBean> list);

        void setCategoryList(List<CategoryBean> list);

        void setHotGoodsList(List<GoodsBean> list);
    }
}
