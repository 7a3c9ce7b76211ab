/*
 * Lists a product's SKUs, each with a quantity editor whose value is written back into its
 * SkuBean, so getCheckedSku can collect every SKU with a quantity above zero. Each holder is its
 * own text watcher and click listener. setData must store the bean before setting text, because
 * setting the quantity field fires the watcher, which reads that bean. Typed values are clamped to
 * stock, and the buttons change only the field.
 */
package com.xl.buildingmaterials.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.SkuBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuAdapter extends BaseQuickAdapter<SkuBean, GoodsSkuAdapter.MyViewHolder> {

    public GoodsSkuAdapter() {
        super(R.layout.item_goods_sku);
    }

    /**
     * Listeners are attached once in the constructor while skuBean changes on each bind, so one
     * watcher serves whichever SKU the recycled row shows.
     */
    class MyViewHolder extends BaseViewHolder implements TextWatcher, View.OnClickListener {

        private EditText etGoodsNum;
        private SkuBean skuBean;

        public MyViewHolder(View view) {
            super(view);
            etGoodsNum = getView(R.id.et_goods_num);
            getView(R.id.tv_sub).setOnClickListener(this);
            getView(R.id.tv_plus).setOnClickListener(this);
            etGoodsNum.addTextChangedListener(this);
        }

        private void setData(SkuBean skuBean) {
            this.skuBean = skuBean;
            setText(R.id.tv_sku_name, skuBean.getKey_name())
                    .setText(R.id.tv_sku_no, String.format("商品编码%s", skuBean.getNo()))
                    .setText(R.id.tv_sku_price, String.format("¥%s", skuBean.getShop_price()))
                    .setText(R.id.tv_expected_shipping_date, skuBean.getHint())
                    .setText(R.id.et_goods_num, String.format("%s", skuBean.getGoodsNum()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each rewrite below fires this watcher again with the new text. With a stock of 10,
            // typing "12" shows a toast and sets "10". "05" becomes "5", and clearing the field
            // sets "0".
            String goodsNum = etGoodsNum.getText().toString().trim();
            if (goodsNum.isEmpty()) {
                etGoodsNum.setText("0");
                etGoodsNum.setSelection(etGoodsNum.getText().length());
            } else if (Integer.parseInt(goodsNum) > skuBean.getStore_count()) {
                ToastUtils.showShort("已达最大库存");
                etGoodsNum.setText(String.format("%s",skuBean.getStore_count()));
            } else if (goodsNum.length() > 1 && goodsNum.startsWith("0")) {
                etGoodsNum.setText(goodsNum.substring(1));
                etGoodsNum.setSelection(etGoodsNum.getText().length());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The bean is written only when the number differs, so text that setData copied from
            // the bean leaves it unchanged.
            int currentGoodsNum = Integer.parseInt(etGoodsNum.getText().toString().trim());
            if (currentGoodsNum != skuBean.getGoodsNum()) {
                skuBean.setGoodsNum(currentGoodsNum);
            }

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sub:
                    // Minus stops at zero. Plus has no bound here, because the watcher clamps any
                    // overshoot to the stock.
                    if (skuBean.getGoodsNum() > 0) {
                        etGoodsNum.setText(String.format("%s", skuBean.getGoodsNum() - 1));
                    }
                    break;
                case R.id.tv_plus:
                    etGoodsNum.setText(String.format("%s", skuBean.getGoodsNum() + 1));
                    break;
            }
        }

    }

    /**
     * The result keeps adapter order and is empty when every quantity is zero.
     */
    public List<SkuBean> getCheckedSku() {
        List<SkuBean> checkedItem = new ArrayList<>();
        for (SkuBean skuBean : getData()) {
            if (skuBean.getGoodsNum() > 0) {
                checkedItem.add(skuBean);
            }

        }
        return checkedItem;
    }


    @Override
    protected void convert(MyViewHolder holder, SkuBean item) {
        holder.setData(item);
    }
}
