/*
 * Renders one goods row of an invoice request: an image loaded through GlideUtils with dp5 rounded
 * corners, the goods name, and the paid price string exactly as given. InvoicedListAdapter creates
 * it as the nested list inside each invoice row.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.InvoicedListBean;
import com.xl.buildingmaterials.utils.GlideUtils;

public class InvoicedGoodsAdapter extends BaseQuickAdapter<InvoicedListBean.OrdersBean, BaseViewHolder> {

    public InvoicedGoodsAdapter() {
        super(R.layout.item_invoiced_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoicedListBean.OrdersBean item) {
        GlideUtils.loadRadiusImage(getContext(), item.getImage(), holder.getView(R.id.iv_image), R.dimen.dp5);
        holder.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_price, item.getPay_price());

    }
}
