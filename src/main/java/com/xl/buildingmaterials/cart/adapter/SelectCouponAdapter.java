/*
 * Coupon list whose selected row is set from outside through setCheckedPosition; the adapter
 * handles no taps itself. mCheckedPosition starts at 0, so the first coupon shows as selected. A
 * negative position means no coupon and makes getCheckedCoupon return null.
 */
package com.xl.buildingmaterials.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.CouponBean;

import java.util.List;

public class SelectCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private int mCheckedPosition;

    public SelectCouponAdapter() {
        super(R.layout.item_select_coupon);
    }

    public SelectCouponAdapter(List<CouponBean> data) {
        super(R.layout.item_select_coupon, data);
    }

    public CouponBean getCheckedCoupon() {
        if (mCheckedPosition >= 0) {
            return getItem(mCheckedPosition);
        }
        return null;
    }

    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
        // A full refresh redraws the check state of both the old and the new selected rows.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Only the row at mCheckedPosition shows its check mark as selected.
        helper.getView(R.id.tv_check).setSelected(mCheckedPosition == helper.getAdapterPosition());
        helper.setText(R.id.tv_coupon_name, item.getName())
                .setText(R.id.tv_remark, item.getConditions_text())
                .setText(R.id.tv_coupon_amount, String.format("%s", item.getMoney()))
                .setText(R.id.tv_validity_date, item.getTitle_text());
    }
}
