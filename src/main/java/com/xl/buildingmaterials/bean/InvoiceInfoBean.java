/*
 * Holds the invoice/my answer behind plain getters; the three int codes choose the invoice kind,
 * the title kind and the content kind, while the strings hold the title, company registration and
 * bank data, and the recipient's postal and email details.
 */
package com.xl.buildingmaterials.bean;

/**
 * 发票信息 (invoice/my), the saved form of InvoiceRequestBean. type 1 普票 / 2 专票, rise_type 1 个人 /
 * 2 单位, content_type 1 商品类别 / 2 商品明细. null data means no invoice.
 */
public class InvoiceInfoBean {
    /**
     * Zero means the key was absent, since Gson leaves a missing int at its default; every listed
     * code starts at 1.
     */
    private int type;
    private int rise_type;
    private int content_type;
    private String rise;                //抬头名称
    private String identify;            //纳税人识别号
    private String registered_address;  //公司注册地址
    private String registered_mobile;   //公司注册电话
    private String open_account;        //开户银行
    private String bank_account;        //开户银行账号
    private String name;                //收件人
    private String mobile;              //收件人手机号
    /**
     * Region names joined by hyphens in one string, so splitting on '-' gives the province, city
     * and district in that order.
     */
    private String address;             //收件人地区 "省-市-区"
    private String detail;              //收件人详细地址
    /**
     * Like the other strings, null when the server leaves the key out.
     */
    private String email;

    public int getType() {
        return type;
    }

    public int getRise_type() {
        return rise_type;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getRise() {
        return rise;
    }

    public String getIdentify() {
        return identify;
    }

    public String getRegistered_address() {
        return registered_address;
    }

    public String getRegistered_mobile() {
        return registered_mobile;
    }

    public String getOpen_account() {
        return open_account;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    public String getEmail() {
        return email;
    }
}
