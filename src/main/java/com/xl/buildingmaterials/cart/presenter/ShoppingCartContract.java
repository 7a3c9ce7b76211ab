package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.ShoppingCartGoodsBean;

import java.util.List;

public interface ShoppingCartContract {

    /**
     * deleteSuccess gets back the position that was passed to delete. The view can then remove
     * that row without reloading.
     */
    interface View extends BaseView {
        /**
         * 设置购物车列表数据
         * @param goodsList
         */
        void setShoppingCartList(List<ShoppingCartGoodsBean> goodsList);

        /**
         * 删除成功
         * @param position
         */
        void deleteSuccess(int position);
    }

    /**
     * delete carries the list position only so it can be handed to deleteSuccess.
     */
    abstract class Presenter extends BasePresenter<View, ShoppingCartModel> {

        public Presenter(View view, ShoppingCartModel model) {
            super(view, model);
        }

        /**
         * 获取购物车列表
         */
        public abstract void getShoppingCartList();

        /**
         * 更新购物车商品数量
         * @param goodsId
         * @param buyNum
         * @param key
         */
        public abstract void updateNumber(int goodsId, int buyNum, int key);

        /**
         * 删除购物车商品
         * @param goodsId
         * @param key
         */
        public abstract void delete(int position, int goodsId, int key);

    }
}
