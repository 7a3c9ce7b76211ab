/*
 * Draws the flattened grid list. Header entries use the header layout, and their object is read as
 * a String group name. Other entries use the normal layout, and their object is read as a
 * ChildBean. This relies on the list shape that CategoryFragment.setChildCategory builds, and the
 * adapter starts empty.
 */
package com.xl.buildingmaterials.category.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.CategoryGroupBean;
import com.xl.buildingmaterials.bean.MSectionEntry;

import java.util.ArrayList;

public class CategorySectionAdapter extends BaseSectionQuickAdapter<MSectionEntry, BaseViewHolder> {

    public CategorySectionAdapter() {
        super(R.layout.item_category_section_header, R.layout.item_category_section_normal, new ArrayList<>());
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MSectionEntry item) {
        helper.setText(R.id.tv_title, (String) item.getObject());
    }

    @Override
    protected void convert(BaseViewHolder helper, MSectionEntry item) {
        CategoryGroupBean.ChildBean childBean = (CategoryGroupBean.ChildBean) item.getObject();
        helper.setText(R.id.tv_name, childBean.getName());
    }
}
