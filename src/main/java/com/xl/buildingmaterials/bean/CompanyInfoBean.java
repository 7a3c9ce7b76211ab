package com.xl.buildingmaterials.bean;

/**
 * A rule or agreement text (other/rule): HTML content.
 */
public class CompanyInfoBean {
    private String content;

    public String getContent() {
        return content;
    }
}
