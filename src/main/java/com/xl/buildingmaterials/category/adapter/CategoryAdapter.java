/*
 * Shows top-level category names as text rows and remembers one checked row, where -1 means none.
 */
package com.xl.buildingmaterials.category.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.CategoryBean;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    private int mCheckedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView textView = helper.getView(R.id.tv_category);
        // Only the row whose adapter position equals mCheckedPosition is drawn as selected.
        textView.setSelected(helper.getAdapterPosition() == mCheckedPosition);
        textView.setText(item.getName());
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    public void setCheckedPosition(int position) {
        mCheckedPosition = position;
        // Rebinds every row, so the previously checked row also loses its selected state.
        notifyDataSetChanged();
    }
}
