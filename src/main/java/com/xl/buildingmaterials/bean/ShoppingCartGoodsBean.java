/*
 * One cart row parsed from cart/info, with two mutable parts: buy_num, which the cart changes as
 * the quantity moves, and the local selection flag.
 */
package com.xl.buildingmaterials.bean;

/**
 * 购物车商品 (a row of cart/info goodsList). isChecked is local state and not sent by the server.
 */
public class ShoppingCartGoodsBean {
    /**
     * id and key together name one SKU, the same pair AddShoppingCartRequest.Goods sends as
     * goods_id and key.
     */
    private int id;             //商品id
    private int key;            //规格key
    private String key_name;    //规格名称
    private String name;
    private String image;
    private double price;
    private int buy_num;
    private int store_count;    //库存

    /**
     * Gson leaves it false on parse, so a reloaded cart starts with nothing selected.
     */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public int getKey() {
        return key;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getStore_count() {
        return store_count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
