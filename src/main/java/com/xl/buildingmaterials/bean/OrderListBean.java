package com.xl.buildingmaterials.bean;

/**
 * 订单列表
 */

public class OrderListBean {
}
