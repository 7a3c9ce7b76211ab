package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * One goods comment (comment/index, and goods/show comments). user is null for an anonymous
 * comment; star is 1 to 5.
 */
public class EvaluationListBean {
    private UserInfoBean user;
    private int star;
    private String createtime_text1;
    private String content;
    private List<String> images;

    public UserInfoBean getUser() {
        return user;
    }

    public int getStar() {
        return star;
    }

    public String getCreatetime_text1() {
        return createtime_text1;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }
}
