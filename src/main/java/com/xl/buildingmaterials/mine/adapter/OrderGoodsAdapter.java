/*
 * Binds one ordered goods line: a rounded small image, the goods name, a spec line prefixed with
 * 规格, the unit price as given, and the quantity prefixed with x, so a total_num of 3 shows x3.
 * OrderListAdapter uses it as the nested goods list inside each order row.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.OrderGoodsBean;
import com.xl.buildingmaterials.utils.GlideUtils;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    public OrderGoodsAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderGoodsBean item) {
        GlideUtils.loadRadiusImage(getContext(), item.getImage_min(), holder.getView(R.id.iv_image), R.dimen.dp5);
        holder.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_sku, String.format("规格：%s", item.getKey_name()))
                .setText(R.id.tv_goods_price, item.getGoods_price())
                .setText(R.id.tv_goods_number, String.format("x%s", item.getTotal_num()));

    }
}
