/*
 * Shows a bottom sheet where one choice is marked at a time: tapping a row moves the adapter's
 * checked position and clears the no-coupon mark, and tapping the no-coupon row sets the position
 * to -1 and marks itself. Confirm closes the sheet, then passes mAdapter.getCheckedCoupon() to the
 * listener. setData replaces the rows the adapter shows.
 */
package com.xl.buildingmaterials.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.CouponBean;
import com.xl.buildingmaterials.cart.adapter.SelectCouponAdapter;

import java.util.List;

/**
 * Bottom sheet of cart/OrderConfirmActivity (dialog_select_coupon) listing the order's usable
 * coupons, with a "不使用优惠券" choice. Confirm hands the chosen coupon, or null for no coupon,
 * to the listener.
 */
public class CouponDialog extends BottomSheetDialog {
    private RecyclerView recycleView;
    private View tvNoCouponCheck;
    private CouponListener couponListener;

    private SelectCouponAdapter mAdapter;

    public interface CouponListener {
        void onConfirm(CouponBean bean);
    }

    public CouponDialog(Context context, CouponListener listener) {
        super(context);
        couponListener = listener;
        // initView runs before mAdapter is assigned; this works because its click lambdas read
        // mAdapter only when tapped, after the constructor has finished.
        initView();
        mAdapter = new SelectCouponAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Checking a row and unmarking the no-coupon row together keep a single choice on
            // screen.
            mAdapter.setCheckedPosition(position);
            tvNoCouponCheck.setSelected(false);
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
    }

    private void initView() {
        View content = View.inflate(getContext(), R.layout.dialog_select_coupon, null);
        setContentView(content);
        recycleView = content.findViewById(R.id.recycle_view);
        tvNoCouponCheck = content.findViewById(R.id.tv_no_coupon_check);
        content.findViewById(R.id.ll_no_coupon).setOnClickListener(v -> {
            // Position -1 leaves no row checked.
            mAdapter.setCheckedPosition(-1);
            tvNoCouponCheck.setSelected(true);
        });
        content.findViewById(R.id.tv_close_dialog).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            // Dismissing first closes the sheet before the listener acts on the choice.
            dismiss();
            couponListener.onConfirm(mAdapter.getCheckedCoupon());
        });
        //固定折叠高度
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) content.getParent());
        behavior.setPeekHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dp335));
        //设置background背景透明，只留下布局自身的圆角背景
        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        // Clearing the container's background lets the layout's own rounded background show.
        bottomSheet.setBackgroundResource(R.color.transparent);
    }

    public void setData(List<CouponBean> list) {
        mAdapter.setList(list);
    }
}
