package com.xl.buildingmaterials.bean;

import java.io.Serializable;

/**
 * 订单商品 (OrderBean.ordergoods). id is the order-goods id (used for comments), goods_id the
 * goods. Serializable: the list is the "list" extra of ToBeEvaluatedListActivity.
 */
public class OrderGoodsBean implements Serializable {
    private int id;
    private int goods_id;
    private String image_min;
    private String goods_name;
    private String key_name;        //规格名称
    private String goods_price;
    private int total_num;          //数量
    private boolean can_comment_boole;

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getImage_min() {
        return image_min;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getTotal_num() {
        return total_num;
    }

    public boolean getCan_comment_boole() {
        return can_comment_boole;
    }

    public void setCan_comment_boole(boolean can_comment_boole) {
        this.can_comment_boole = can_comment_boole;
    }
}
