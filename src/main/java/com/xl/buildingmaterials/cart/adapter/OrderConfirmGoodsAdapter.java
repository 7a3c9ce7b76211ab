/*
 * Lists the goods on the order confirmation screen, each row with an editable quantity. Every
 * MyViewHolder watches its own quantity field. onTextChanged clamps the text between a floor and
 * the stock count. afterTextChanged stores a changed value in the bean and sends the listener a
 * GoodsRequest for every item in the list. The minus and plus buttons only write a new number into
 * the field, so their changes take the same path.
 */
package com.xl.buildingmaterials.cart.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.OrderConfirmGoodsBean;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单商品列表适配器
 */
public class OrderConfirmGoodsAdapter extends BaseQuickAdapter<OrderConfirmGoodsBean, OrderConfirmGoodsAdapter.MyViewHolder> {
    private OrderConfirmGoodsListener mListener;

    public OrderConfirmGoodsAdapter(OrderConfirmGoodsListener goodsListener) {
        super(R.layout.item_order_confirm_goods);
        mListener = goodsListener;
    }

    @Override
    protected void convert(MyViewHolder holder, OrderConfirmGoodsBean item) {
        holder.setData(item);
    }

    /**
     * 改变商品
     */
    class MyViewHolder extends BaseViewHolder implements TextWatcher, View.OnClickListener {
        private EditText etGoodsNum;
        private OrderConfirmGoodsBean goodsBean;

        public MyViewHolder(View itemView) {
            super(itemView);
            etGoodsNum = getView(R.id.et_goods_num);
            etGoodsNum.addTextChangedListener(this);
            getView(R.id.tv_sub).setOnClickListener(this);
            getView(R.id.tv_plus).setOnClickListener(this);
        }

        private void setData(OrderConfirmGoodsBean goodsBean) {
            // goodsBean is assigned before the quantity text is written because that setText fires
            // this holder's watcher, which compares against goodsBean; when the text equals
            // buy_num no listener call follows.
            this.goodsBean = goodsBean;
            GlideUtils.loadImage(getContext(), goodsBean.getImage_min(), getView(R.id.iv_goods_image));
            setText(R.id.tv_goods_name, goodsBean.getName())
                    .setText(R.id.tv_goods_price, String.format("¥%s", goodsBean.getShop_price()))
                    .setText(R.id.et_goods_num, String.format("%s", goodsBean.getBuy_num()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String goodNum = etGoodsNum.getText().toString().trim();
            // The floor is 1 when any stock exists and the stock count itself when that is below
            // 1; e.g. stock 5 gives 1, stock 0 gives 0.
            int minNum = Math.min(1, goodsBean.getStore_count());
            if (goodNum.isEmpty() || Integer.parseInt(goodNum) < minNum) {
                // Rewriting the text from inside the watcher runs the watcher again with the
                // corrected value before this call returns.
                etGoodsNum.setText(String.format("%s", minNum));
                etGoodsNum.setSelection(etGoodsNum.getText().length());
                return;
            }

            // e.g. buy_num 5 with stock 5: plus writes 6, so a toast shows and the field is reset
            // to 5.
            if (Integer.parseInt(goodNum) > goodsBean.getStore_count()) {
                ToastUtils.showShort("已达最大库存");
                etGoodsNum.setText(String.format("%s", goodsBean.getStore_count()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than s, so it sees a value corrected during onTextChanged.
            int num = Integer.parseInt(etGoodsNum.getText().toString().trim());
            if (num != goodsBean.getBuy_num()) {
                goodsBean.setBuy_num(num);
                List<GoodsRequest> goodsRequests = new ArrayList<>();
                // Built from the whole list, so the listener gets the full basket with this bean's
                // new quantity already stored.
                for (OrderConfirmGoodsBean confirmGoodsBean : getData()) {
                    goodsRequests.add(new GoodsRequest(confirmGoodsBean.getId(), confirmGoodsBean.getBuy_num(), confirmGoodsBean.getKey()));
                }
                mListener.onGoodsNumChanged(goodsRequests);
            }

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_sub:
                    // e.g. at buy_num 1 with stock, this writes 0, which onTextChanged raises back
                    // to 1.
                    etGoodsNum.setText(String.format("%s", goodsBean.getBuy_num() - 1));
                    break;
                case R.id.tv_plus:
                    etGoodsNum.setText(String.format("%s", goodsBean.getBuy_num() + 1));
                    break;
            }
        }
    }

    /**
     * 商品变化监听
     */
    public interface OrderConfirmGoodsListener {
        /**
         * 商品数量改变
         */
        void onGoodsNumChanged(List<GoodsRequest> goodsRequests);
    }
}
