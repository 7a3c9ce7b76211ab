package com.xl.buildingmaterials.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * An entry of UploadImageAdapter: item type 1 image, -1 add-image button, 2 video, -2 add-video
 * button. Buttons carry no url or media.
 */
public class UploadImageBean implements MultiItemEntity {
    private int itemType;
    private String url;
    private LocalMedia localMedia;

    public UploadImageBean(int itemType) {
        this.itemType = itemType;
    }

    public UploadImageBean(int itemType, String url, LocalMedia localMedia) {
        this.itemType = itemType;
        this.url = url;
        this.localMedia = localMedia;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }
}
