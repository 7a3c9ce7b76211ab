/*
 * Lists invoice requests, each row showing the request date, status text and amount, plus a nested
 * vertical list of that request's orders rendered by InvoicedGoodsAdapter.
 */
package com.xl.buildingmaterials.mine.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.InvoicedListBean;

public class InvoicedListAdapter extends BaseQuickAdapter<InvoicedListBean, BaseViewHolder> {


    public InvoicedListAdapter() {
        super(R.layout.item_invoiced);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoicedListBean item) {
        // The creation time is in seconds; multiplying by 1000L turns it into milliseconds using
        // long arithmetic before it is formatted as year-month-day.
        holder.setText(R.id.tv_order_no, String.format("申请时间：%s",  TimeUtils.millis2String(item.getCreatetime() * 1000L, "yyyy-MM-dd")))
                .setText(R.id.tv_order_status, item.getStatus_text())
                .setText(R.id.tv_price, item.getAmount());
        RecyclerView recyclerView = holder.getView(R.id.mInvoicedRecycler);
        // A recycled row keeps its nested adapter, so one is created only the first time the view
        // binds; later binds just replace its list with the current item's orders.
        if (recyclerView.getAdapter() == null) {
            InvoicedGoodsAdapter adapter = new InvoicedGoodsAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        InvoicedGoodsAdapter adapter= (InvoicedGoodsAdapter) recyclerView.getAdapter();
        adapter.setList(item.getOrders() );
    }
}
