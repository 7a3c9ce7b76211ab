/*
 * Holds one priced variant of a goods item, with its stock, sale count and display fields. Every
 * accessor reads or writes a field directly, with no checks and no derived values.
 */
package com.xl.buildingmaterials.bean;

public class SkuBean {
    private int id;
    private int goods_id;
    private int key;

    /**
     * shop_price and original_price are independent doubles; nothing here keeps one below the
     * other or works out a discount from them.
     */
    private double shop_price;
    private double original_price;
    private String key_name;
    /**
     * An int, unlike the two double prices, so it cannot hold a fractional value.
     */
    private int score_price;
    /**
     * Not compared with goodsNum: setGoodsNum accepts any int, including a value above store_count
     * or below zero.
     */
    private int store_count;
    private String image;
    private int salenum;
    private String sku;
    private String no;
    private String hint;
    /**
     * Kept as a String rather than a number, so any arithmetic must parse it first, and a standard
     * parse such as Double.parseDouble throws on non-numeric text.
     */
    private String weight;

    /**
     * A new instance starts at 0, so a variant whose count was never set reads as zero to buy.
     */
    private int goodsNum;//当前购买数量

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public double getShop_price() {
        return shop_price;
    }

    public void setShop_price(double shop_price) {
        this.shop_price = shop_price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public int getScore_price() {
        return score_price;
    }

    public void setScore_price(int score_price) {
        this.score_price = score_price;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSalenum() {
        return salenum;
    }

    public void setSalenum(int salenum) {
        this.salenum = salenum;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
