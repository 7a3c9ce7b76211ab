/*
 * Lists the goods of an order that is waiting for evaluation, each with a rounded image and its
 * name. Exactly one of the two action views shows: the to-evaluate button when the goods can still
 * be commented on, and the evaluated label otherwise.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.OrderGoodsBean;
import com.xl.buildingmaterials.utils.GlideUtils;

public class ToBeEvaluatedListAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    public ToBeEvaluatedListAdapter() {
        super(R.layout.item_to_be_evaluated);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderGoodsBean item) {
        GlideUtils.loadRadiusImage(getContext(), item.getImage_min(), holder.getView(R.id.iv_image), R.dimen.dp5);
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        holder.setGone(R.id.tv_to_evaluation, !item.getCan_comment_boole());
        holder.setGone(R.id.tv_evaluation, item.getCan_comment_boole());
    }
}
