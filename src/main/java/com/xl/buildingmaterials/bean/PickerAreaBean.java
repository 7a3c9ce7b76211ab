/*
 * Carries the three parallel lists a three-level province, city and district picker takes, with no
 * logic beyond getters and setters.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 地址选择三级联动需要数据
 */

public class PickerAreaBean {
    private List<AreaBean> provinceBeans;
    private List<List<AreaBean>> cityBeans;//嵌套第二层城市
    /**
     * Indexed first by province position, then by city position, so areaBeans.get(p).get(c) is the
     * district list of city c in province p.
     */
    private List<List<List<AreaBean>>> areaBeans;//嵌套两层 地区

    public List<AreaBean> getProvinceBeans() {
        return provinceBeans;
    }

    public void setProvinceBeans(List<AreaBean> provinceBeans) {
        this.provinceBeans = provinceBeans;
    }

    public List<List<AreaBean>> getCityBeans() {
        return cityBeans;
    }

    public void setCityBeans(List<List<AreaBean>> cityBeans) {
        this.cityBeans = cityBeans;
    }

    public List<List<List<AreaBean>>> getAreaBeans() {
        return areaBeans;
    }

    public void setAreaBeans(List<List<List<AreaBean>>> areaBeans) {
        this.areaBeans = areaBeans;
    }
}
