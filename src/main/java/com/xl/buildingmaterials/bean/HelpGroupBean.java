/*
 * Group node for an expandable tree list, holding a title and its child help entries. Every
 * constructor starts the node collapsed.
 */
package com.xl.buildingmaterials.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class HelpGroupBean extends BaseExpandNode {
	private List<HelpCenterListBean> item;
	private String title;

	public HelpGroupBean() {
		setExpanded(false);
	}

	public HelpGroupBean(List<HelpCenterListBean> item) {
		this.item = item;
		setExpanded(false);
	}

	public HelpGroupBean(String title, List<HelpCenterListBean> item) {
		this.title = title;
		this.item = item;
		setExpanded(false);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<HelpCenterListBean> getItemBeans() {
		return item;
	}

	public void setItemBeans(List<HelpCenterListBean> item) {
		this.item = item;
	}

	@Override
	public List<BaseNode> getChildNode() {
		// Returns a fresh copy on each call, so edits to the result do not change item. If item is
		// still null, as after the no-argument constructor, the ArrayList constructor throws
		// NullPointerException.
		return new ArrayList<>(item);
	}
}
