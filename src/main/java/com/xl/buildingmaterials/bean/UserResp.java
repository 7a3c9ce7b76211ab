/*
 * Wraps a single UserInfoBean; getUserinfo returns null until setUserinfo has been called.
 */
package com.xl.buildingmaterials.bean;

public class UserResp {

    private UserInfoBean userinfo;

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }
}
