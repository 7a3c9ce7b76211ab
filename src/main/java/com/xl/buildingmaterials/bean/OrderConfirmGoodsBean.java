/*
 * Holds one goods line on the order confirmation screen as mutable fields, each with a plain
 * getter and setter and no logic of its own. Setters store values exactly as given, with no range
 * checks and no derived updates, so changing buy_num or shop_price leaves amount and total_price
 * unchanged. Numeric fields read 0 and String fields read null until they are set, so a 0 or null
 * may mean the value was never provided.
 */
package com.xl.buildingmaterials.bean;

/**
 * 确认订单商品实体类
 */

public class OrderConfirmGoodsBean {
    /**
     * Only stored here and never compared with buy_num, so nothing in this class enforces a
     * minimum quantity.
     */
    private int least_num;
    private int freight_id;
    private int id;
    private int goods_brand_id;
    private String name;
    private String image;
    private int spec_type;
    private int key;
    private String key_name;
    /**
     * Prices are doubles, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
     * which shows if totals are compared exactly or printed without formatting.
     */
    private double shop_price;
    private double spec_original_price;
    private String spec_image;
    /**
     * Not linked to buy_num, so setBuy_num accepts a quantity above store_count.
     */
    private int store_count;
    /**
     * Unlike the int ids, this is a String, so comparing two keys needs equals rather than ==.
     */
    private String goods_id_key;
    private int buy_num;
    private double amount;
    /**
     * Independent of shop_price and buy_num: with shop_price 12.5 and buy_num 4, total_price stays
     * 0 until it is set explicitly, because nothing here multiplies them.
     */
    private double total_price;
    /**
     * An id that was never set reads 0, the same as an explicit 0.
     */
    private int promotion_sales_id;//限时抢购ID
    private double promotion_sales_money;//限时抢购金额
    private String image_min;
    private String sales_num_text;

    public int getLeast_num() {
        return least_num;
    }

    public void setLeast_num(int least_num) {
        this.least_num = least_num;
    }

    public int getFreight_id() {
        return freight_id;
    }

    public void setFreight_id(int freight_id) {
        this.freight_id = freight_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_brand_id() {
        return goods_brand_id;
    }

    public void setGoods_brand_id(int goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(int spec_type) {
        this.spec_type = spec_type;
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

    public double getSpec_original_price() {
        return spec_original_price;
    }

    public void setSpec_original_price(double spec_original_price) {
        this.spec_original_price = spec_original_price;
    }

    public String getSpec_image() {
        return spec_image;
    }

    public void setSpec_image(String spec_image) {
        this.spec_image = spec_image;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public String getGoods_id_key() {
        return goods_id_key;
    }

    public void setGoods_id_key(String goods_id_key) {
        this.goods_id_key = goods_id_key;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public int getPromotion_sales_id() {
        return promotion_sales_id;
    }

    public void setPromotion_sales_id(int promotion_sales_id) {
        this.promotion_sales_id = promotion_sales_id;
    }

    public double getPromotion_sales_money() {
        return promotion_sales_money;
    }

    public void setPromotion_sales_money(double promotion_sales_money) {
        this.promotion_sales_money = promotion_sales_money;
    }

    public String getImage_min() {
        return image_min;
    }

    public void setImage_min(String image_min) {
        this.image_min = image_min;
    }

    public String getSales_num_text() {
        return sales_num_text;
    }

    public void setSales_num_text(String sales_num_text) {
        this.sales_num_text = sales_num_text;
    }
}
