/*
 * Gson reads the order/add answer into this; only order_info.id, the new order's id, is kept.
 */
package com.xl.buildingmaterials.bean;

/**
 * 提交订单结果 (order/add).
 */
public class SubmitOrderResultBean {
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public static class OrderInfoBean {
        private int id;     //订单id

        public int getId() {
            return id;
        }
    }
}
