/*
 * Renders help groups as expandable question headers, with their answers as child rows. Each
 * node's class picks its row type, and the type picks the provider that inflates and fills the
 * row. Tapping a header toggles expansion at its current position and mirrors the expanded flag
 * into the header's selected state.
 */
package com.xl.buildingmaterials.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.HelpCenterListBean;
import com.xl.buildingmaterials.bean.HelpGroupBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class HelpCenterAdapter extends BaseNodeAdapter {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    {
        addItemProvider(new HeaderNodeProvider());
        addItemProvider(new ChildNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        // Any node that is not a HelpGroupBean falls to the child type, and ChildNodeProvider then
        // casts it to HelpCenterListBean.
        if (node instanceof HelpGroupBean){
            return TYPE_HEADER;
        }else {
            return TYPE_CHILD;
        }
    }

    static final class HeaderNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_HEADER;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_help_header;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            HelpGroupBean entity = (HelpGroupBean) baseNode;
            TextView tvQuestion = baseViewHolder.getView(R.id.tv_question);
            tvQuestion.setText(entity.getTitle());
            // Selected state is set on bind as well as on click, because a recycled header view
            // must reflect the node it now shows.
            tvQuestion.setSelected(entity.isExpanded());
            tvQuestion.setOnClickListener(view -> {
                // The position is read at click time, not captured at bind, so it stays correct
                // after rows above are expanded or collapsed.
                getAdapter().expandOrCollapse(baseViewHolder.getAdapterPosition());
                tvQuestion.setSelected(entity.isExpanded());
            });
        }
    }

    static final class ChildNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_CHILD;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_help_child;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            HelpCenterListBean entity = (HelpCenterListBean) baseNode;
            TextView tvAnswer = baseViewHolder.getView(R.id.tv_answer);
            RichText.from(entity.getContent()).into(tvAnswer);
        }
    }
}
