/*
 * Binds goods cards showing an image, name, sale price and a struck-through market price. Each tap
 * opens GoodsDetailsActivity with the goods id. The click listener is set again on every bind, so
 * a recycled card opens the item it currently shows rather than an earlier one.
 */
package com.xl.buildingmaterials.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.List;

public class GoodsInfoAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsInfoAdapter() {
        super(R.layout.item_goods_info);
    }

    public GoodsInfoAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_info, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        holder.itemView.setOnClickListener(v -> GoodsDetailsActivity.start(getContext(),item.getId()));
        GlideUtils.loadImage(getContext(), item.getImage_min(), holder.getView(R.id.iv_image));
        // The sales price is a double, so it is concatenated with "" to give setText a string.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getSalesprice() + "")
                .setText(R.id.tv_market_price, String.format("¥%s",item.getOriginal_price()));
        // The market price is shown as "¥" followed by the value and then crossed out, so it reads
        // as the price before the discount.
        TextView tvMarketPrice = holder.getView(R.id.tv_market_price);
        // setFlags replaces the paint's flags with the strike-through flag alone rather than
        // adding it to the existing ones.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
