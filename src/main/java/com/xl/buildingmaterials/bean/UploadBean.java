/*
 * Gson reads the common/upload answer into this; only the full file address is kept.
 */
package com.xl.buildingmaterials.bean;

/**
 * 上传文件结果 (common/upload).
 */
public class UploadBean {
    private String fixurl;  //文件完整地址

    public String getFixurl() {
        return fixurl;
    }
}
