/*
 * Binds one logistics tracking entry per row into item_logistics_line, showing its content text
 * and splitting its time string into a month-day label and an hour-minute label. The row at
 * adapter position 0 is drawn differently from the rest: it shows the red node instead of the
 * normal node and hides the top connector line.
 */
package com.xl.buildingmaterials.mine.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.CheckLogisticsBean;

public class CheckLogisticsAdapter extends BaseQuickAdapter<CheckLogisticsBean.ExpressInfoBean.DataBean, BaseViewHolder> {

    public CheckLogisticsAdapter() {
        super(R.layout.item_logistics_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckLogisticsBean.ExpressInfoBean.DataBean item) {
        helper.setText(R.id.mLogisticsContent, item.getContent())
                .setVisible(R.id.mNormalNode, helper.getAdapterPosition() != 0)
                .setVisible(R.id.mRedNode, helper.getAdapterPosition() == 0)
                .setGone(R.id.mViewLineTop, helper.getAdapterPosition() == 0);
        //设置日期和时间
        long time = TimeUtils.string2Millis(item.getTime());
        // Both labels are formatted from the same parsed millisecond value, so the date and the
        // time always describe the same moment.
        helper.setText(R.id.mLogisticsDate, TimeUtils.millis2String(time, "MM-dd"));
        helper.setText(R.id.mLogisticsTime, TimeUtils.millis2String(time, "HH:mm"));
    }
}
