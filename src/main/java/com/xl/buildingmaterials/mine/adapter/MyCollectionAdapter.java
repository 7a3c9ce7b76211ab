/*
 * Shows the collected goods, one row per MyCollectionListBean, with its name, a sale price
 * prefixed by the yuan sign, and its small image loaded through GlideUtils with rounded dp5
 * corners.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.MyCollectionListBean;
import com.xl.buildingmaterials.utils.GlideUtils;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionListBean, BaseViewHolder> {

    public MyCollectionAdapter() {
        super(R.layout.item_my_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionListBean item) {
        holder.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, String.format("¥%s", item.getSalesprice()) );
        GlideUtils.loadRadiusImage(getContext(), item.getImage_min(), holder.getView(R.id.iv_image), R.dimen.dp5);


    }
}
