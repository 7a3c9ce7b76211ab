/*
 * Defines the view and presenter contract for the recommended-goods list, which is fetched by page
 * number. The view gets the first page through setRecommendGoodsList and later pages through
 * addRecommendGoodsList. Each call carries a flag that tells the view whether the last page has
 * been reached.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.GoodsBean;

import java.util.List;

public interface RecommendGoodsContract {

    interface View extends BaseView {

        /**
         * 设置推荐商品列表
         * @param goodsList
         */
        void setRecommendGoodsList(List<GoodsBean> goodsList, boolean noMoreData);

        /**
         * 加载更多数据
         * @param goodsList
         * @param noMoreData
         */
        void addRecommendGoodsList(List<GoodsBean> goodsList, boolean noMoreData);
    }

    abstract class Presenter extends BasePresenter<View, RecommendGoodsModel> {

        public Presenter(View view, RecommendGoodsModel model) {
            super(view, model);
        }

        /**
         * 获取商品推荐列表
         */
        public abstract void getRecommendGoodsList(int page);
    }
}
