/*
 * Declares the product detail screen's view callbacks and the presenter operations that feed them:
 * loading details, sending a collection request, adding selected SKUs to the cart and reading the
 * cart count. The concrete presenter receives the view and a GoodsDetailsModel and passes them to
 * BasePresenter.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.GoodsDetailsBean;
import com.xl.buildingmaterials.bean.SkuBean;

import java.util.List;

public interface GoodsDetailsContract {

    interface View extends BaseView {
        /**
         * 设置商品详情
         */
        void setGoodsDetailsInfo(GoodsDetailsBean goodsDetailsBean);

        /**
         * 收藏接口返回
         */
        void setCollectionResult();

        /**
         * Called only after the server accepts the cart request; rejections and errors go to
         * onFailed instead.
         */
        void addShoppingCartSuccess();

        void setShoppingCartNumber(int number);
    }


    abstract class Presenter extends BasePresenter<View, GoodsDetailsModel> {

        public Presenter(View view, GoodsDetailsModel model) {
            super(view, model);
        }

        public abstract void getGoodsDetails(int goodsId);

        public abstract void doCollection(int goodsId);

        public abstract void addShoppingCart(List<SkuBean> skuList);

        public abstract void getShoppingCartNumber();
    }

}
