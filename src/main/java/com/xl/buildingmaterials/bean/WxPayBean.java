/*
 * Holds the six WeChat Pay request values, each kept as a String, timestamp included. With no
 * setters, the fields are set only from inside the class or by reflection, and the getters hand
 * them out unchanged.
 */
package com.xl.buildingmaterials.bean;

/**
 * 微信支付参数 (order/pay with payType 10), handed to JPay.toWxPay.
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
