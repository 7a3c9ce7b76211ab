/*
 * Binds compact review rows with the reviewer's name and avatar, star rating, time and text. These
 * are the same fields as in EvaluationListAdapter, but without the nested image grid.
 */
package com.xl.buildingmaterials.home.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.bean.UserInfoBean;
import com.xl.buildingmaterials.utils.GlideUtils;

public class SimpleEvaluationAdapter extends BaseQuickAdapter<EvaluationListBean, BaseViewHolder> {

    public SimpleEvaluationAdapter() {
        super(R.layout.item_simple_evaluation);
    }


    @Override
    protected void convert(BaseViewHolder holder, EvaluationListBean item) {
        UserInfoBean user=item.getUser();
        // Without a user, the row shows "匿名" and the default avatar. Setting both values in each
        // branch keeps a recycled row from showing the previous reviewer.
        if (user!=null) {
            holder.setText(R.id.tv_user_name, user.getNickname());
            GlideUtils.loadCircleImage(getContext(), user.getHeadimage(), holder.getView(R.id.iv_header),R.drawable.ic_default_header);
        }else {
            holder.setText(R.id.tv_user_name, "匿名");
            GlideUtils.loadCircleImage(getContext(), R.drawable.ic_default_header, holder.getView(R.id.iv_header));
        }

        ((RatingBar)holder.getView(R.id.rb)).setRating(item.getStar());
        holder.setText(R.id.tv_time, item.getCreatetime_text1())
                .setText(R.id.tv_content, item.getContent());
    }
}
