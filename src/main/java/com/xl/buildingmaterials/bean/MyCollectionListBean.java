package com.xl.buildingmaterials.bean;

/**
 * 收藏商品 (goods/index with collect=1). id is the goods id.
 */
public class MyCollectionListBean {
    private int id;
    private String name;
    private double salesprice;
    private String image_min;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getSalesprice() {
        return salesprice;
    }

    public String getImage_min() {
        return image_min;
    }
}
