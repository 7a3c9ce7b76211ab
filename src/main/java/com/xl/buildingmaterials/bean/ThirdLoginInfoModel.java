/*
 * Pairs the key string returned by a third-party login with the user's info. Both fields start
 * null and are only read and written through plain accessors.
 */
package com.xl.buildingmaterials.bean;

/**
 * 三方登录返回值
 */

public class ThirdLoginInfoModel {

    private String thirdkey;
    private UserInfoBean userinfo;

    public String getThirdkey() {
        return thirdkey;
    }

    public void setThirdkey(String thirdkey) {
        this.thirdkey = thirdkey;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

}
