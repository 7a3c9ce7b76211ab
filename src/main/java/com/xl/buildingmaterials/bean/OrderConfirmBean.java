/*
 * Gson fills this order/order preview: the goods rows, the chosen address, the preselected and
 * usable coupons, and four amounts, all as doubles.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 确认订单信息 (order/order). total_price includes the freight express_price; address,
 * default_coupon and can_coupon may be null.
 */
public class OrderConfirmBean {
    private List<OrderConfirmGoodsBean> data;
    private AddressBean address;
    private CouponBean default_coupon;
    private List<CouponBean> can_coupon;
    private double coupon_money;    //优惠券抵扣金额
    /**
     * Amounts are doubles, so a sum or difference of them can carry float error; round to two
     * places before showing it.
     */
    private double total_price;
    private double express_price;   //运费
    private double pay_price;       //实付金额

    public List<OrderConfirmGoodsBean> getData() {
        return data;
    }

    public AddressBean getAddress() {
        return address;
    }

    public CouponBean getDefault_coupon() {
        return default_coupon;
    }

    public List<CouponBean> getCan_coupon() {
        return can_coupon;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public double getTotal_price() {
        return total_price;
    }

    public double getExpress_price() {
        return express_price;
    }

    public double getPay_price() {
        return pay_price;
    }
}
