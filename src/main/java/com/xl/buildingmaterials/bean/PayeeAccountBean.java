/*
 * Read-only bank details from other/broughtAccount for the 对公转账 payment, pay type 40.
 */
package com.xl.buildingmaterials.bean;

/**
 * 对公转账收款账号 (other/broughtAccount).
 */
public class PayeeAccountBean {
    private String company_name;    //收款公司
    private String bank;            //开户银行
    /**
     * Account number kept as text, so leading zeros and long digit runs survive.
     */
    private String company_account; //收款账号

    public String getCompany_name() {
        return company_name;
    }

    public String getBank() {
        return bank;
    }

    public String getCompany_account() {
        return company_account;
    }
}
