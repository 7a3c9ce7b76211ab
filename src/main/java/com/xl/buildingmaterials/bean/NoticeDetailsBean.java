package com.xl.buildingmaterials.bean;

/**
 * A notice (other/articleshow): its title and HTML body.
 */
public class NoticeDetailsBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
