/*
 * Binds goods list rows with an image, name, description, sale price, struck-through market price,
 * spec count and sales count. Unlike GoodsInfoAdapter, it attaches no click handling to the row.
 */
package com.xl.buildingmaterials.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.utils.GlideUtils;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsListAdapter() {
        super(R.layout.item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        GlideUtils.loadImage(getContext(), item.getImage_min(), holder.getView(R.id.iv_image));
        // Numbers become text by concatenation or String.format. For example, a spec count of 3
        // shows as "规格数量：3个", and a sales count of 20 shows as "20".
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getDescription())
                .setText(R.id.tv_price, item.getSalesprice() + "")
                .setText(R.id.tv_market_price, String.format("¥%s",item.getOriginal_price()))
                .setText(R.id.tv_sku_num, String.format("规格数量：%s个",item.getSpec_num()))
                .setText(R.id.tv_sale_num, item.getSales_num() + "");
        TextView tvMarketPrice = holder.getView(R.id.tv_market_price);
        // Strike-through is applied on every bind, so every row's market price is drawn crossed
        // out whichever holder shows it.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
