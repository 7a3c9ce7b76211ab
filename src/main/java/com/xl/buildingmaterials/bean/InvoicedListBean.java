/*
 * Gson maps each invoice/makelog record into this tree: the record's status, amount and tracking
 * number, the posting address in InvoiceBean and the invoiced orders in OrdersBean. Only
 * InvoiceBean implements Serializable, as only it travels as an intent extra.
 */
package com.xl.buildingmaterials.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开票记录 (invoice/makelog). createtime is in unix seconds.
 */
public class InvoicedListBean {
    /**
     * Multiply by 1000 before building a java.util.Date, e.g. 1554486000 becomes 1554486000000 ms.
     */
    private long createtime;
    private String status_text;
    /**
     * Money arrives as text, not a number, as does pay_price in OrdersBean.
     */
    private String amount;          //开票金额
    private String express_no;      //发票快递单号
    private InvoiceBean invoice;
    private List<OrdersBean> orders;

    public long getCreatetime() {
        return createtime;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getAmount() {
        return amount;
    }

    public String getExpress_no() {
        return express_no;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Where the invoice is posted. Serializable: it is the "bean" extra of InvoicedLogisticsActivity.
     */
    public static class InvoiceBean implements Serializable {
        private String address;     //省市区
        private String detail;      //详细地址

        public String getAddress() {
            return address;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class OrdersBean {
        private String image;
        private String name;
        private String pay_price;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
