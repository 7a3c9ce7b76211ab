/*
 * Binds each invoice shipment tracking entry into item_logistics_line with its content, plus a
 * date label formatted MM-dd and a time label formatted HH:mm, both taken from one parsed
 * millisecond value. The entry at adapter position 0 gets the red node and no top connector line,
 * while every later entry shows the normal node.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.InvoicedLogisticsBean;

public class InvoicedLogisticsAdapter extends BaseQuickAdapter<InvoicedLogisticsBean.DataBean, BaseViewHolder> {

    public InvoicedLogisticsAdapter() {
        super(R.layout.item_logistics_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicedLogisticsBean.DataBean item) {
        helper.setText(R.id.mLogisticsContent, item.getContent())
                .setVisible(R.id.mNormalNode, helper.getAdapterPosition() != 0)
                .setVisible(R.id.mRedNode, helper.getAdapterPosition() == 0)
                .setGone(R.id.mViewLineTop, helper.getAdapterPosition() == 0);
        //设置日期和时间
        long time = TimeUtils.string2Millis(item.getTime());
        helper.setText(R.id.mLogisticsDate, TimeUtils.millis2String(time, "MM-dd"));
        helper.setText(R.id.mLogisticsTime, TimeUtils.millis2String(time, "HH:mm"));
    }
}
