/*
 * Single-choice list of payment modes. mCheckedPosition marks the selected row and starts at 0, so
 * the first mode is selected until a tap. getCheckedMode returns the bean at that position.
 */
package com.xl.buildingmaterials.cart.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.PaymentModeBean;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.List;

public class PaymentModeAdapter extends BaseQuickAdapter<PaymentModeBean, BaseViewHolder> {
    private int mCheckedPosition;

    public PaymentModeAdapter() {
        super(R.layout.item_payment_mode);
    }

    public PaymentModeAdapter(List<PaymentModeBean> data) {
        super(R.layout.item_payment_mode, data);
    }

    public PaymentModeBean getCheckedMode() {
        return getItem(mCheckedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentModeBean item) {
        GlideUtils.loadImage(getContext(), item.getDrawable(), helper.getView(R.id.iv_image));
        // The icon view is hidden when the bean's drawable is 0.
        helper.setGone(R.id.iv_image, item.getDrawable() == 0).setText(R.id.tv_payment_mode, item.getName());
        TextView textView = helper.getView(R.id.tv_payment_mode);
        textView.setSelected(mCheckedPosition == helper.getAdapterPosition());
        textView.setOnClickListener(v -> {
            // Stores the tapped row's position and redraws every row, so the previous selection
            // loses its selected state.
            mCheckedPosition = helper.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

}
