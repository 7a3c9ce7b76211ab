package com.xl.buildingmaterials.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 收货地址. Serializable because it travels as the intent extra "bean" and inside OrderBean.
 * The row type follows is_default: 1 gives AddressListAdapter.TYPE_DEFAULT (1), anything else
 * TYPE_NORMAL (2).
 */
public class AddressBean implements MultiItemEntity, Serializable {
    private int id;
    private String name;        //收货人
    private String phone;
    private String detail;      //详细地址
    private int is_default;     //1默认地址 0普通地址
    private int province_id;
    private int city_id;
    private int region_id;
    private AddressAreaBean area;   //省市区名称

    @Override
    public int getItemType() {
        return is_default == 1 ? 1 : 2;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDetail() {
        return detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getRegion_id() {
        return region_id;
    }

    public AddressAreaBean getArea() {
        return area;
    }

    /**
     * Names of the province, city and district of an address.
     */
    public static class AddressAreaBean implements Serializable {
        private String province;
        private String city;
        private String region;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }
    }
}
