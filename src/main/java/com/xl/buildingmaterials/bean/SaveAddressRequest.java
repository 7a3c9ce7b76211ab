/*
 * Write-only body for address/save: a form sets each field and Gson writes them under their
 * snake_case names. The three region ids match the id values of AreaBean entries at province, city
 * and district level.
 */
package com.xl.buildingmaterials.bean;

/**
 * 保存地址 (address/save, JSON body). address_id 0 saves a new address.
 */
public class SaveAddressRequest {
    /**
     * Stays 0 unless setAddressId is called, so a fresh request saves a new address; an existing
     * id targets that address.
     */
    private int address_id;
    private String name;
    private String phone;
    private String detail;
    private int is_default;     //1默认 0否
    /**
     * Each id is sent as 0 when its setter is never called.
     */
    private int province_id;
    private int city_id;
    private int region_id;

    public void setAddressId(int addressId) {
        this.address_id = addressId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }
}
