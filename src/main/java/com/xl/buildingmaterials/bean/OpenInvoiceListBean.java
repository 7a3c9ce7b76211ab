/*
 * One invoiceable order from invoice/order, paired with a selection flag the list toggles through
 * setChecked.
 */
package com.xl.buildingmaterials.bean;

/**
 * 可开票订单 (invoice/order). pay_price is text such as "12.50"; isChecked is local state.
 */
public class OpenInvoiceListBean {
    private int id;         //订单id
    private String image;
    private String name;
    private String pay_price;

    /**
     * Not a server key; Gson leaves it false on parse, so every freshly loaded order starts
     * unchecked.
     */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPay_price() {
        return pay_price;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
