/*
 * Lists a goods item's SKUs in a bottom sheet and routes each button tap through onClick. Closing
 * is handled first; otherwise the adapter's chosen SKUs are read, an empty choice only shows a
 * toast, and a non-empty one goes to the cart or buy callback. The sheet opens fully and skips its
 * collapsed state.
 */
package com.xl.buildingmaterials.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.GoodsDetailsBean;
import com.xl.buildingmaterials.bean.SkuBean;
import com.xl.buildingmaterials.home.adapter.GoodsSkuAdapter;

import java.util.List;

/**
 * Bottom sheet of home/GoodsDetailsActivity: lists the goods' SKUs with a quantity each and hands
 * the SKUs with a quantity above zero to the add-to-cart or buy callback.
 */
public class GoodsSkuDialog extends BottomSheetDialog implements View.OnClickListener {
    private SkuListener skuListener;
    private GoodsSkuAdapter mAdapter;

    public interface SkuListener {
        void onClickShoppingCart(List<SkuBean> list);

        void onClickBuy(List<SkuBean> list);
    }

    public GoodsSkuDialog(Context context, SkuListener listener) {
        super(context);
        skuListener = listener;
        View content = View.inflate(getContext(), R.layout.dialog_goods_sku, null);
        setContentView(content);
        RecyclerView recycleView = content.findViewById(R.id.recycle_view);
        mAdapter = new GoodsSkuAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        content.findViewById(R.id.tv_close_dialog).setOnClickListener(this);
        content.findViewById(R.id.bt_add_shopping_cart).setOnClickListener(this);
        content.findViewById(R.id.bt_buy).setOnClickListener(this);
        // Opens fully, so the buttons under the list are on screen at once.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // With collapsing skipped, dragging the sheet down hides it instead of stopping at a peek
        // height.
        getBehavior().setSkipCollapsed(true);
    }

    public void setData(GoodsDetailsBean detailsBean) {
        // The SKU list is handed over as it is; a null detailsBean throws here.
        mAdapter.setList(detailsBean.getSku());
    }

    @Override
    public void onClick(View view) {
        // Close is checked before the SKU check, so the sheet can be closed with nothing chosen.
        if (view.getId() == R.id.tv_close_dialog) {
            dismiss();
            return;
        }
        List<SkuBean> checkedSku = mAdapter.getCheckedSku();
        // With no SKU chosen the sheet stays open and no callback runs.
        if (checkedSku.isEmpty()) {
            ToastUtils.showShort("请选择商品规格");
            return;
        }
        // Only the close, cart and buy views register this listener, so any id past the close and
        // cart checks is the buy button. Neither callback dismisses the sheet.
        if (view.getId() == R.id.bt_add_shopping_cart) {
            skuListener.onClickShoppingCart(checkedSku);
        } else {
            skuListener.onClickBuy(checkedSku);
        }
    }
}
