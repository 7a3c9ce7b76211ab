package com.xl.buildingmaterials.bean;

/**
 * 发票物流 (other/express): the same company and timeline as an order's express_info.
 */
public class InvoicedLogisticsBean extends CheckLogisticsBean.ExpressInfoBean {
}
