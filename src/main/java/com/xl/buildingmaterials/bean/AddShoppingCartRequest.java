/*
 * Holds the cart/add body: a caller builds one Goods per chosen SKU and passes the list in, and
 * Gson writes the private fields under their own names.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * JSON body of cart/add: {"goods":[{"goods_id":5,"num":2,"key":1}]}, one entry per chosen SKU.
 */
public class AddShoppingCartRequest {
    private List<Goods> goods;

    public AddShoppingCartRequest(List<Goods> goods) {
        this.goods = goods;
    }

    public static class Goods {
        private int goods_id;
        private int num;
        private int key;

        /**
         * goodsId is stored in goods_id, the name Gson writes; key picks the SKU of that goods.
         */
        public Goods(int goodsId, int num, int key) {
            this.goods_id = goodsId;
            this.num = num;
            this.key = key;
        }
    }
}
