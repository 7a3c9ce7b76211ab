/*
 * Body for order/add after the confirm step: from_type, address, coupon and goods mirror
 * OrderConfirmRequest, and pay_type, the invoice flag and note are added on top.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 提交订单 (order/add, JSON body). pay_type 30 线上支付, 40 对公转账; prepare_invoice_status 0 不开发票,
 * 1 开发票.
 */
public class SubmitOrderRequest {
    private String from_type;
    private int address_id;
    private int pay_type;
    /**
     * Sent as 0 when setCouponId is never called, since int fields default to 0.
     */
    private int coupon_id;
    private List<GoodsRequest> data;
    private int prepare_invoice_status;
    private String note;

    public void setFromType(String fromType) {
        this.from_type = fromType;
    }

    public void setAddressId(int addressId) {
        this.address_id = addressId;
    }

    /**
     * The only field readable back, so a caller can branch on 30 versus 40 after building the
     * request.
     */
    public int getPayType() {
        return pay_type;
    }

    public void setPayType(int payType) {
        this.pay_type = payType;
    }

    public void setCouponId(int couponId) {
        this.coupon_id = couponId;
    }

    public void setData(List<GoodsRequest> data) {
        this.data = data;
    }

    public void setPrepare_invoice_status(int prepare_invoice_status) {
        this.prepare_invoice_status = prepare_invoice_status;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
