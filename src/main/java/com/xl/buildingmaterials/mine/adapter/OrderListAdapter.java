/*
 * Shows the order list, where each OrderBean's item type picks one of nine layouts according to
 * the order's stage and whether a payment voucher is under review. Every row gets the order
 * number, status and total price, a nested goods list built with OrderGoodsAdapter, and click
 * handlers on both the row and its goods that open OrderDetailsActivity for that order id. A
 * switch on the view type then shows or hides the action buttons that exist in that layout, driven
 * by the order's boolean flags.
 */
package com.xl.buildingmaterials.mine.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.mine.OrderDetailsActivity;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * 待付款
     */
    public static final int TYPE_WAIT_PAY = 1;

    /**
     * 待付款-已上传付款凭证（审核中）
     */
    public static final int TYPE_WAIT_PAY_UPLOAD_PAYMENT_VOUCHER = 2;

    /**
     * 待发货
     */
    public static final int TYPE_WAIT_SEND = 3;

    /**
     * 待发货-上传全部货款（审核中）
     */
    public static final int TYPE_WAIT_SEND_UPLOAD_PAYMENT_VOUCHER = 4;

    /**
     * 待收货
     */
    public static final int TYPE_WAIT_RECEIVE = 5;

    /**
     * 待收货-上传尾款凭证（审核中）
     */
    public static final int TYPE_WAIT_RECEIVE_UPLOAD_PAYMENT_VOUCHER = 6;

    /**
     * 待评价
     */
    public static final int TYPE_COMPLETE = 7;

    /**
     * 待评价-上传尾款凭证（审核中）
     */
    public static final int TYPE_COMPLETE_UPLOAD_PAYMENT_VOUCHER = 8;

    /**
     * 已取消
     */
    public static final int TYPE_CANCEL = 9;

    /**
     * Each type constant is tied to its own layout here, and every id that convert touches for a
     * type must exist in that type's layout.
     */
    public OrderListAdapter() {
        addItemType(TYPE_WAIT_PAY, R.layout.item_order_wait_pay);
        addItemType(TYPE_WAIT_PAY_UPLOAD_PAYMENT_VOUCHER, R.layout.item_order_wait_pay_upload_payment_voucher);
        addItemType(TYPE_WAIT_SEND, R.layout.item_order_wait_send);
        addItemType(TYPE_WAIT_SEND_UPLOAD_PAYMENT_VOUCHER, R.layout.item_order_wait_send_upload_payment_voucher);
        addItemType(TYPE_WAIT_RECEIVE, R.layout.item_order_wait_receive);
        addItemType(TYPE_WAIT_RECEIVE_UPLOAD_PAYMENT_VOUCHER, R.layout.item_order_wait_receive_upload_payment_voucher);
        addItemType(TYPE_COMPLETE, R.layout.item_order_complete);
        addItemType(TYPE_COMPLETE_UPLOAD_PAYMENT_VOUCHER, R.layout.item_order_complete_upload_payment_voucher);
        addItemType(TYPE_CANCEL, R.layout.item_order_cancel);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        // The order number gets a # prefix, so order_no 1024 shows #1024; the status is prefixed
        // with 状态, and the total price is converted with String.valueOf.
        holder.setText(R.id.tv_order_no, String.format("#%s", item.getOrder_no()) )
                .setText(R.id.tv_order_status, String.format("状态：%s", item.getStatus_text()))
                .setText(R.id.tv_price, String.valueOf(item.getTotal_price()));
        RecyclerView recyclerView = holder.getView(R.id.goods_recycler_view);
        // The nested goods list is built once per recycled view, and each bind swaps its data
        // and its click, so the goods open the order currently shown.
        if (recyclerView.getAdapter() == null) {
            OrderGoodsAdapter adapter = new OrderGoodsAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        OrderGoodsAdapter adapter = (OrderGoodsAdapter) recyclerView.getAdapter();
        adapter.setList(item.getOrdergoods() );
        adapter.setOnItemClickListener((adapter1, view, position) -> OrderDetailsActivity.start(getContext(), item.getId()));
        // The whole row opens the same details screen as its goods, so a tap anywhere on the order
        // leads there.
        holder.itemView.setOnClickListener(v -> OrderDetailsActivity.start(getContext(), item.getId()));


        // Types without a case body show their layout as it is; the other cases call setGone on
        // every bind, so a recycled view never keeps the visibility left by the previous order.
        switch (holder.getItemViewType()) {
            case TYPE_WAIT_PAY:
                break;
            case TYPE_WAIT_PAY_UPLOAD_PAYMENT_VOUCHER:
                holder.setGone(R.id.tv_upload_payment_voucher, !item.isCan_upload_payment_voucher_boole());
                break;
            case TYPE_WAIT_SEND:
                // Exactly one of the cancel and undo-cancel buttons shows.
                holder.setGone(R.id.tv_cancel_order, !item.isCan_cancel_boole())
                        .setGone(R.id.tv_cancel_cancel_order, item.isCan_cancel_boole());
                break;
            case TYPE_WAIT_SEND_UPLOAD_PAYMENT_VOUCHER:
                // The tail voucher upload button depends on the balance flag, while the cancel
                // pair follows the same exclusive rule as the plain wait-send case.
                holder.setGone(R.id.tv_upload_tail_voucher, !item.isCan_upload_balance_boole())
                        .setGone(R.id.tv_cancel_order, !item.isCan_cancel_boole())
                        .setGone(R.id.tv_cancel_cancel_order, item.isCan_cancel_boole());
                break;
            case TYPE_WAIT_RECEIVE:
                break;
            case TYPE_WAIT_RECEIVE_UPLOAD_PAYMENT_VOUCHER:
                holder.setGone(R.id.tv_upload_tail_voucher, !item.isCan_upload_balance_boole());
                break;
            case TYPE_COMPLETE_UPLOAD_PAYMENT_VOUCHER:
            case TYPE_COMPLETE:
                // Evaluation is offered when at least one goods line can still be commented on:
                // the to-evaluate button shows and the evaluated label hides. With no commentable
                // goods, or an empty goods list, the reverse holds.
                boolean canComment = false;
                for (int i = 0; i < item.getOrdergoods().size(); i++) {
                    if (item.getOrdergoods().get(i).getCan_comment_boole()) {
                        canComment = true;
                        break;
                    }
                }
                holder.setGone(R.id.tv_to_evaluation, !canComment)
                        .setGone(R.id.tv_evaluation, canComment);
                // Both completed types share this branch, and only the voucher-review variant has
                // a tail voucher button to toggle.
                if (holder.getItemViewType() == TYPE_COMPLETE_UPLOAD_PAYMENT_VOUCHER) {
                    holder.setGone(R.id.tv_upload_tail_voucher, !item.isCan_upload_balance_boole());
                }
                // The apply-invoice button is hidden once is_invoice is 1; any other value keeps
                // it visible.
                holder.setGone(R.id.mApplyInvoice, item.getIs_invoice() == 1);
                break;
            case TYPE_CANCEL:
                break;
            default:
                break;
        }
    }


}
