/*
 * Shows home categories as cells, assuming four cells per row, and draws divider lines between
 * them. Taps are handled through the listener the adapter registers on itself in its constructor.
 * An item flagged as more is drawn with the launcher icon and the label "更多" instead of its own
 * image and name.
 */
package com.xl.buildingmaterials.home.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.constant.AppConstant;
import com.xl.buildingmaterials.home.GoodsListActivity;
import com.xl.buildingmaterials.utils.GlideUtils;

public class HomeCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> implements OnItemClickListener {

    public HomeCategoryAdapter() {
        super(R.layout.item_home_category);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean item) {
        // rowCount is the item count divided by four, rounded up. The bottom line is hidden for
        // the last row and the right line for the fourth column. For 10 items, rowCount is 3, so
        // positions 8 and 9 lose their bottom line and positions 3 and 7 lose their right line.
        int rowCount = getItemCount() % 4 == 0 ? getItemCount() / 4 : getItemCount() / 4 + 1;
        holder.setGone(R.id.view_line_bottom, holder.getAdapterPosition() >= rowCount * 4 - 4)
                .setGone(R.id.view_line_right, holder.getAdapterPosition() % 4 == 3);
        if (item.isMore()) {
            GlideUtils.loadImage(getContext(), R.mipmap.ic_launcher, holder.getView(R.id.iv_image));
            holder.setText(R.id.tv_name, "更多");
        } else {
            GlideUtils.loadImage(getContext(), item.getImage(), holder.getView(R.id.iv_image));
            holder.setText(R.id.tv_name, item.getName());
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The "more" entry broadcasts GO_TO_CATEGORY_ACTION instead of opening a list; other items
        // open the goods list for their category id.
        if (getItem(position).isMore()) {
            getContext().sendBroadcast(new Intent(AppConstant.GO_TO_CATEGORY_ACTION));
        } else {
            GoodsListActivity.start(getContext(), 0, getItem(position).getId(), null);
        }
    }
}
