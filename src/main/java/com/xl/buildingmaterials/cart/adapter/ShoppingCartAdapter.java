/*
 * Shows cart goods with a check box and an editable quantity per row. It reports a changed
 * quantity for one bean and the new total of all checked goods to ShoppingCartListener. Check
 * state and quantity live in the beans, so getCheckedGoods, checkAll and notifyOrderCheckedChanged
 * work on the same data the rows display. Typed quantities and the minus and plus buttons all pass
 * through the row's text watcher, which clamps them to the stock count before they are stored.
 */
package com.xl.buildingmaterials.cart.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.ShoppingCartGoodsBean;
import com.xl.buildingmaterials.utils.ArithUtil;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartGoodsBean, ShoppingCartAdapter.MyViewHolder> {
    private ShoppingCartListener mListener;

    public ShoppingCartAdapter(ShoppingCartListener onCartListener) {
        super(R.layout.item_shopping_cart_goods);
        mListener = onCartListener;
        // Taps on the delete icon go to the host's child-click listener rather than being handled
        // here.
        addChildClickViewIds(R.id.iv_delete);
    }

    /**
     * 获取已选中的商品列表
     */
    public List<ShoppingCartGoodsBean> getCheckedGoods() {
        List<ShoppingCartGoodsBean> checkedGoods = new ArrayList<>();
        for (ShoppingCartGoodsBean goodsBean : getData()) {
            // Checked goods with a quantity of 0 are left out.
            if (goodsBean.isChecked() && goodsBean.getBuy_num() > 0) {
                checkedGoods.add(goodsBean);
            }
        }
        return checkedGoods;
    }

    /**
     * 更新已选中的商品总价
     */
    public void notifyOrderCheckedChanged() {
        double price = 0;
        for (ShoppingCartGoodsBean goodsBean : getData()) {
            if (goodsBean.isChecked()) {
                // Sums price times quantity with ArithUtil for every checked bean; e.g. 12.5 x 2
                // plus 3 x 1 gives 28.0, and with nothing checked the listener gets 0.
                price = ArithUtil.add(price, ArithUtil.mul(goodsBean.getPrice(), goodsBean.getBuy_num()));
            }
        }
        mListener.onGoodsCheckedChanged(price);
    }

    /**
     * 全选
     */
    public void checkAll(boolean checked) {
        for (ShoppingCartGoodsBean goodsBean : getData()) {
            // Goods without stock stay unchecked even on select-all, matching the rule in onClick.
            goodsBean.setChecked(checked && goodsBean.getStore_count() > 0);
        }
        notifyDataSetChanged();
        // Rows are redrawn first so the boxes show the new state, then the new total is reported.
        notifyOrderCheckedChanged();
    }

    @Override
    protected void convert(MyViewHolder holder, ShoppingCartGoodsBean item) {
        holder.setData(item);
    }

    /**
     * 改变商品
     */
    class MyViewHolder extends BaseViewHolder implements TextWatcher, View.OnClickListener {
        private CheckBox checkBox;
        private EditText etGoodsNum;
        private ShoppingCartGoodsBean goodsBean;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = getView(R.id.cb_check);
            checkBox.setOnClickListener(this);
            etGoodsNum = getView(R.id.et_goods_num);
            etGoodsNum.addTextChangedListener(this);
            getView(R.id.tv_sub).setOnClickListener(this);
            getView(R.id.tv_plus).setOnClickListener(this);
        }

        private void setData(ShoppingCartGoodsBean goodsBean) {
            // Set before the quantity text is written, because that setText fires this holder's
            // watcher, which compares against goodsBean.
            this.goodsBean = goodsBean;
            checkBox.setChecked(goodsBean.isChecked());
            GlideUtils.loadImage(getContext(), goodsBean.getImage(), getView(R.id.iv_image));
            setText(R.id.tv_sku_name, goodsBean.getKey_name())
                    .setText(R.id.tv_goods_name, goodsBean.getName())
                    .setText(R.id.tv_sku_name, String.format("规格：%s", goodsBean.getKey_name()))
                    .setText(R.id.tv_price, String.format("¥%s", goodsBean.getPrice()))
                    .setText(R.id.et_goods_num, String.format("%s", goodsBean.getBuy_num()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String goodNum = etGoodsNum.getText().toString().trim();
            // The floor is 1 when any stock exists, otherwise the stock count; clearing the field
            // or typing below it puts the floor back and moves the cursor to the end.
            int minNum = Math.min(1, goodsBean.getStore_count());
            if (goodNum.isEmpty() || Integer.parseInt(goodNum) < minNum) {
                etGoodsNum.setText(String.format("%s", minNum));
                etGoodsNum.setSelection(etGoodsNum.getText().length());
                return;
            }

            // e.g. stock 5 and a typed 9: a toast shows and the field is rewritten to 5, which
            // re-enters this watcher with a valid value.
            if (Integer.parseInt(goodNum) > goodsBean.getStore_count()) {
                ToastUtils.showShort("已达最大库存");
                etGoodsNum.setText(String.format("%s", goodsBean.getStore_count()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field, not s, so a value corrected during onTextChanged is the one stored.
            int num = Integer.parseInt(etGoodsNum.getText().toString().trim());
            if (num != goodsBean.getBuy_num()) {
                goodsBean.setBuy_num(num);
                mListener.onGoodsNumChanged(goodsBean);
                // Unchecked goods don't count toward the total, so it is recomputed only for
                // checked ones.
                if (goodsBean.isChecked()) {
                    notifyOrderCheckedChanged();
                }
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cb_check:
                    // The box has already toggled when this runs, so out-of-stock goods are
                    // unchecked again and the bean keeps its previous state.
                    if (goodsBean.getStore_count() <= 0) {
                        ToastUtils.showShort("库存不足");
                        checkBox.setChecked(false);
                        return;
                    }
                    goodsBean.setChecked(checkBox.isChecked());
                    notifyOrderCheckedChanged();
                    break;
                case R.id.tv_sub:
                    // e.g. buy_num 1 with stock: writes 0, which the watcher raises back to 1.
                    etGoodsNum.setText(String.format("%s", goodsBean.getBuy_num() - 1));
                    break;
                case R.id.tv_plus:
                    etGoodsNum.setText(String.format("%s", goodsBean.getBuy_num() + 1));
                    break;

            }
        }

    }

    /**
     * 购物车中的商品变化监听
     */
    public interface ShoppingCartListener {
        /**
         * 商品数量改变
         */
        void onGoodsNumChanged(ShoppingCartGoodsBean goodsBean);

        /**
         * 已选中的商品变化
         */
        void onGoodsCheckedChanged(double price);
    }
}
