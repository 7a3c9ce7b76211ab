package com.xl.buildingmaterials.bean;

/**
 * A payment choice shown by the app: id is the pay type sent to the server (10 微信, 30 支付宝 or
 * 线上支付, 40 对公转账), drawable an icon resource or 0 for none.
 */
public class PaymentModeBean {
    private int id;
    private String name;
    private int drawable;

    public PaymentModeBean(int id, String name, int drawable) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
