/*
 * Binds each image URL string into an item_evaluation_image cell, loading it through GlideUtils
 * with a corner radius taken from the dp5 dimension resource; EvaluationListAdapter hosts it in
 * each review's nested grid.
 */
package com.xl.buildingmaterials.home.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.utils.GlideUtils;

public class EvaluationImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluationImageAdapter() {
        super(R.layout.item_evaluation_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        GlideUtils.loadRadiusImage(getContext(),item,holder.getView(R.id.mImageContent),R.dimen.dp5);
    }
}
