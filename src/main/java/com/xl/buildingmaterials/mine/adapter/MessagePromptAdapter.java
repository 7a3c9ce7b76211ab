/*
 * Binds each message prompt's name, creation time text and content into item_message_prompt. The
 * dot view is visible only when the message status is 0; any other status value keeps the view in
 * place but makes it invisible.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.MessagePromptListBean;

public class MessagePromptAdapter extends BaseQuickAdapter<MessagePromptListBean, BaseViewHolder> {

    public MessagePromptAdapter() {
        super(R.layout.item_message_prompt);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessagePromptListBean item) {
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_time, item.getCreatetime_text())
                .setText(R.id.tv_content, item.getContent())
                .setVisible(R.id.view_point, item.getStatus() == 0);


    }
}
