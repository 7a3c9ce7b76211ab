package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 确认订单 (order/order, JSON body). address_id -1 = the default address; coupon_id -1 = the
 * default coupon, 0 = no coupon; from_type "cart" or "shop".
 */
public class OrderConfirmRequest {
    private int address_id;
    private int coupon_id;
    private String from_type;
    private List<GoodsRequest> data;

    public void setAddressId(int addressId) {
        this.address_id = addressId;
    }

    public int getCouponId() {
        return coupon_id;
    }

    public void setCouponId(int couponId) {
        this.coupon_id = couponId;
    }

    public void setFromType(String fromType) {
        this.from_type = fromType;
    }

    public List<GoodsRequest> getData() {
        return data;
    }

    public void setData(List<GoodsRequest> data) {
        this.data = data;
    }
}
