/*
 * Gson fills this from order/express: the tracking number, the carrier with its timeline of
 * DataBean steps, and the delivery address reused as AddressBean. InvoicedLogisticsBean extends
 * ExpressInfoBean, so changing ExpressInfoBean's fields also changes what other/express parses.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 订单物流 (order/express). time is "yyyy-MM-dd HH:mm:ss", newest first.
 */
public class CheckLogisticsBean {
    private String express_no;
    private ExpressInfoBean express_info;
    private AddressBean address;

    public String getExpress_no() {
        return express_no;
    }

    public ExpressInfoBean getExpress_info() {
        return express_info;
    }

    public AddressBean getAddress() {
        return address;
    }

    public static class ExpressInfoBean {
        private String expName;     //快递公司
        private List<DataBean> data;

        public String getExpName() {
            return expName;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String content;
            /**
             * Kept as text; parse it with the stated pattern when a real date is needed.
             */
            private String time;

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
