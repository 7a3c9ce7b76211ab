package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 省市区 (common/area): a province holds city, a city holds area; a district has neither.
 */
public class AreaBean {
    private int id;
    private String name;
    private List<AreaBean> city;
    private List<AreaBean> area;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaBean> getCity() {
        return city;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    /**
     * The address picker shows an entry through toString.
     */
    @Override
    public String toString() {
        return name;
    }
}
