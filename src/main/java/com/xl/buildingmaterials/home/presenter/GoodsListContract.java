/*
 * Declares the product list screen: a brand list, plus goods lists delivered either as a
 * replacement or as an append, each with a flag saying no further pages exist. The presenter
 * fetches the brands and any given page of goods for a filter request.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.BrandBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;

import java.util.List;

public interface GoodsListContract {

    interface View extends BaseView {
        /**
         * 设置品牌列表
         */
        void setBrandList(List<BrandBean> brandList);

        /**
         * 设置商品列表
         */
        void setGoodsList(List<GoodsBean> goodsList, boolean noMoreData);

        /**
         * Receives pages after the first; noMoreData turns true once the loaded page reaches the
         * server's last page.
         */
        void addGoodsList(List<GoodsBean> goodsList, boolean noMoreData);
    }


    abstract class Presenter extends BasePresenter<View, GoodsListModel> {

        public Presenter(View view, GoodsListModel model) {
            super(view, model);
        }

        /**
         * 获取品牌列表
         */
        public abstract void getBrandList();

        /**
         * 获取商品列表
         */
        public abstract void getGoodsList(GoodsListRequest goodsListRequest, int page);
    }

}
