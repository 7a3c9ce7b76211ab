/*
 * Renders review rows with the reviewer's name and avatar, star rating, time, text and a nested
 * three-column grid of that review's images. A review without a user still gets a full row, shown
 * as "匿名" with the default avatar.
 */
package com.xl.buildingmaterials.home.adapter;

import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.bean.UserInfoBean;
import com.xl.buildingmaterials.utils.GlideUtils;

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationListBean, BaseViewHolder> {

    public EvaluationListAdapter() {
        super(R.layout.item_evaluation_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluationListBean item) {
        UserInfoBean user = item.getUser();
        if (user != null) {
            holder.setText(R.id.tv_user_name, user.getNickname());
            GlideUtils.loadCircleImage(getContext(), user.getHeadimage(), holder.getView(R.id.iv_header), R.drawable.ic_default_header);
        } else {
            holder.setText(R.id.tv_user_name, "匿名");
            GlideUtils.loadCircleImage(getContext(), R.drawable.ic_default_header, holder.getView(R.id.iv_header));
        }
        ((RatingBar) holder.getView(R.id.rb)).setRating(item.getStar());
        holder.setText(R.id.tv_time, item.getCreatetime_text1())
                .setText(R.id.tv_content, item.getContent());

        RecyclerView recyclerView= holder.getView(R.id.image_recycle_view);
        // The nested grid's layout manager and adapter are created once per row view. Later binds
        // of a recycled row reuse them and only swap in the new review's image list.
        if (recyclerView.getAdapter()==null){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            recyclerView.setAdapter(new EvaluationImageAdapter());
        }
        ((EvaluationImageAdapter)recyclerView.getAdapter()).setList(item.getImages());

    }
}
