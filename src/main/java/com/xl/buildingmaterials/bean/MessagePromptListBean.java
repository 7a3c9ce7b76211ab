/*
 * Read-only notice entry filled by Gson; createtime_text arrives preformatted, so no date parsing
 * is needed.
 */
package com.xl.buildingmaterials.bean;

/**
 * 消息提示 (notice). status 0 = unread.
 */
public class MessagePromptListBean {
    private String name;
    private String createtime_text;
    private String content;
    /**
     * An absent key also reads as 0, which means unread.
     */
    private int status;

    public String getName() {
        return name;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
