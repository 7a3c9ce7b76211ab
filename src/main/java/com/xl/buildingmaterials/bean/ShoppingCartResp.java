/*
 * Wraps the cart's goods list in a single field; getGoodsList returns null until setGoodsList has
 * been called.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 购物车列表
 */

public class ShoppingCartResp {

    private List<ShoppingCartGoodsBean> goodsList;//商品列表

    public List<ShoppingCartGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShoppingCartGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
