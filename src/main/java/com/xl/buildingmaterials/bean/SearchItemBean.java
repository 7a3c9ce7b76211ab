package com.xl.buildingmaterials.bean;

/**
 * A hot search word (goods/keyword).
 */
public class SearchItemBean {
    private String name;

    public String getName() {
        return name;
    }
}
