package com.xl.buildingmaterials.bean;

import android.content.Context;

import com.xl.buildingmaterials.home.NoticeDetailsActivity;
import com.xl.buildingmaterials.main.WebviewActivity;

/**
 * One home banner (other/slide). type says what a tap opens: 1 the notice target_id, 2 the web
 * page url (with title); anything else opens nothing.
 */
public class BannerBean {
    private String image;
    private int type;
    private int target_id;
    private String url;
    private String title;

    public String getImage() {
        return image;
    }

    public void goTarget(Context context) {
        switch (type) {
            case 1:
                NoticeDetailsActivity.start(context, target_id);
                break;
            case 2:
                WebviewActivity.start(context, url, title);
                break;
            default:
                break;
        }
    }
}
