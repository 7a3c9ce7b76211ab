package com.xl.buildingmaterials.bean;

/**
 * 微信支付实体类
 */

public class WechatPayBean {
}
