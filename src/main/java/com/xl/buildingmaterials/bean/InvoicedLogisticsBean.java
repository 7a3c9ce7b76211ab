package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * 发票物流 (other/express). time is "yyyy-MM-dd HH:mm:ss", newest first.
 */
public class InvoicedLogisticsBean {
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
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
