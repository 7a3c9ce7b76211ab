package com.xl.buildingmaterials.bean;

/**
 * A goods category (goods/category). The home grid appends one local "more" cell, made with
 * CategoryBean(true); isMore is transient, so it is never read from or written to JSON.
 */
public class CategoryBean {
    private int id;
    private String name;
    private String image;
    private transient boolean isMore;

    public CategoryBean() {
    }

    public CategoryBean(boolean isMore) {
        this.isMore = isMore;
    }

    public boolean isMore() {
        return isMore;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
