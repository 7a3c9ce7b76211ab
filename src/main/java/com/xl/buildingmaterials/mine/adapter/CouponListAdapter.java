/*
 * Shows a coupon list in which each CouponBean's item type picks one of three row layouts, and
 * every layout is filled by the same bind code with the coupon's name, condition text, amount and
 * validity text.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.CouponBean;

public class CouponListAdapter extends BaseMultiItemQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * These three values are the only item types given a layout in the constructor.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_USERD = 2;
    public static final int TYPE_OVERDUE = 3;

    public CouponListAdapter() {
        addItemType(TYPE_NORMAL, R.layout.item_coupon_normal);
        addItemType(TYPE_USERD, R.layout.item_coupon_used);
        addItemType(TYPE_OVERDUE, R.layout.item_coupon_overdue);
        // Registers the go-use view so that taps on it are delivered to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.mGoUse);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {
        holder.setText(R.id.tv_coupon_name, item.getName())
                .setText(R.id.tv_remark, item.getConditions_text())
                .setText(R.id.tv_coupon_amount, String.valueOf(item.getMoney()))
                .setText(R.id.tv_validity_date, item.getTitle_text());


    }
}
