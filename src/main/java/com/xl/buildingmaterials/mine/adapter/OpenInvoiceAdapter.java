/*
 * Lists goods that can be invoiced, each with a checkbox, and keeps a running total for the
 * hosting screen. Every checkbox tap and every checkAll call recomputes the sum of checked pay
 * prices and whether all rows are checked, then reports both through ShoppingCartListener. The
 * checked state lives on each OpenInvoiceListBean, so getCheckedGoods and the total read the same
 * flags.
 */
package com.xl.buildingmaterials.mine.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.OpenInvoiceListBean;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenInvoiceAdapter extends BaseQuickAdapter<OpenInvoiceListBean, BaseViewHolder> {

    /**
     * Receives every total and all-checked update; it is called without a null check, so the
     * constructor must be given a listener.
     */
    private ShoppingCartListener mListener;

    public OpenInvoiceAdapter(ShoppingCartListener listener) {
        super(R.layout.item_open_invoice_goods);
        mListener = listener;
        addChildClickViewIds(R.id.iv_delete);
    }

    public List<OpenInvoiceListBean> getCheckedGoods() {
        List<OpenInvoiceListBean> checkedList = new ArrayList<>();
        for (OpenInvoiceListBean bean : getData()) {
            if (bean.isChecked()) {
                checkedList.add(bean);
            }
        }
        return checkedList;
    }

    /**
     * Pay prices are strings parsed as doubles, so checked rows priced 10.5 and 20 give 30.5; an
     * empty list reports a total of 0 and all checked.
     */
    private void notifyOrderCheckedChanged() {
        double totalPrice = 0;
        for (OpenInvoiceListBean bean : getData()) {
            if (bean.isChecked()) {
                totalPrice = totalPrice + Double.parseDouble(bean.getPay_price());
            }
        }
        mListener.onGoodsCheckedChanged(totalPrice, getData().size() == getCheckedGoods().size());
    }

    public void checkAll() {
        // Toggles the selection: if any row is unchecked, every row becomes checked; otherwise
        // every row is unchecked.
        boolean isAllChecked = getData().size() != getCheckedGoods().size();
        for (OpenInvoiceListBean bean : getData()) {
            bean.setChecked(isAllChecked);
        }
        notifyDataSetChanged();
        notifyOrderCheckedChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenInvoiceListBean item) {
        GlideUtils.loadImage(getContext(), item.getImage(), holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_goods_name, item.getName());
        holder.setText(R.id.tv_price, String.format("¥%s", item.getPay_price()));
        CheckBox checkBox = holder.getView(R.id.cb_check);
        checkBox.setChecked(item.isChecked());
        // This is a click listener rather than a change listener, so the setChecked call above
        // that rebinds a recycled row does not write its state into another item.
        checkBox.setOnClickListener(v -> {
            item.setChecked(checkBox.isChecked());
            notifyOrderCheckedChanged();
        });
    }

    public interface ShoppingCartListener {

        void onGoodsCheckedChanged(double totalPrice, boolean isAllChecked);
    }
}
