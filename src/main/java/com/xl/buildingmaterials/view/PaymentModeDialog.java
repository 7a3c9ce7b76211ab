/*
 * Shows a bottom sheet that lists two fixed payment modes in a RecyclerView and, when the confirm
 * button is pressed, passes the adapter's checked mode to a listener supplied by the caller. The
 * constructor calls initView first because that step inflates the layout and binds recycleView;
 * the list and adapter can only be attached after it. The close icon only dismisses the sheet.
 */
package com.xl.buildingmaterials.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.PaymentModeBean;
import com.xl.buildingmaterials.cart.adapter.PaymentModeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaymentModeDialog extends BottomSheetDialog {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * This listener is called once for each confirm click and is never null-checked, so a null
     * listener throws on confirm.
     */
    private  PaymentListener paymentListener;

    private PaymentModeAdapter mAdapter;
    public interface PaymentListener{
        void onConfirm(PaymentModeBean bean);
    }
    public PaymentModeDialog(Context context, PaymentListener listener) {
        super(context);
        paymentListener=listener;
        initView();
        List<PaymentModeBean> list = new ArrayList<>();
        list.add(new PaymentModeBean(30, "线上支付",0));
        list.add(new PaymentModeBean(40, "对公转账",0));
        // The adapter's getCheckedMode later supplies the bean that is handed to onConfirm.
        mAdapter=new PaymentModeAdapter(list);
        // recycleView is only non-null here because ButterKnife.bind ran inside initView.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
    }
    private void initView() {
        View content = View.inflate(getContext(), R.layout.dialog_paymend_mode, null);
        setContentView(content);
        ButterKnife.bind(this, content);
        //固定折叠高度，且不可下拉隐藏
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) content.getParent());
        behavior.setPeekHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dp335));
        behavior.setHideable(false);
        //设置background背景透明
        View bottomSheet =getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.color.transparent);
    }

    @OnClick({R.id.iv_close_dialog, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.bt_confirm:
                // The dialog is dismissed before the listener is notified, so the callback runs
                // while the sheet is already closing.
                dismiss();
                paymentListener.onConfirm(mAdapter.getCheckedMode());
                break;
        }
    }
}
