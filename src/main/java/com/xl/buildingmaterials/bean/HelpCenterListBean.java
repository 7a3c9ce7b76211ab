package com.xl.buildingmaterials.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 帮助中心答案 (an entry of HelpGroupBean.item); content is HTML. It has no child nodes.
 */
public class HelpCenterListBean extends BaseNode {
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
