/*
 * Gson fills it from user/getPosterUrl; its one field is read through getUrl.
 */
package com.xl.buildingmaterials.bean;

/**
 * 分享海报 (user/getPosterUrl).
 */
public class ShareFriendBean {
    private String url;     //海报图片地址

    public String getUrl() {
        return url;
    }
}
