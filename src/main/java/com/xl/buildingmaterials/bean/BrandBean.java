package com.xl.buildingmaterials.bean;

/**
 * A brand of the goods list filter (goods/brand).
 */
public class BrandBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
