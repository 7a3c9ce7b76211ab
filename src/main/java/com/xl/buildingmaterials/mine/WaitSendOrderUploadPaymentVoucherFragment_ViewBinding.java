/*
 * Connects a WaitSendOrderUploadPaymentVoucherFragment to its inflated layout. The constructor
 * finds each required view by id, assigns it to the fragment field of the same name, and gives
 * five buttons debounced click listeners that all call the fragment's onViewClicked. The binding
 * holds the target and the five clickable views until unbind, which clears the fragment's fields
 * and the listeners and may run only once. The direct field assignments rely on those fragment
 * fields being visible within this package.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

public class WaitSendOrderUploadPaymentVoucherFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private WaitSendOrderUploadPaymentVoucherFragment target;

    /**
     * Stored apart from the fragment fields so unbind can still reach these views to detach their
     * listeners after it nulls those fields.
     */
    private View mUploadPaymentView;
    private View mContractView;
    private View mPaymentVoucherView;
    private View mCancelOrderView;
    private View mCancelCancelOrderView;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing from source
     * or the view is of another class. A layout that lacks any id therefore fails at bind time
     * rather than leaving a null field.
     */
    public WaitSendOrderUploadPaymentVoucherFragment_ViewBinding(final WaitSendOrderUploadPaymentVoucherFragment target, View source) {
        this.target = target;

        target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
        // The order number is typed as AppCompatTextView here, so the layout view must be that
        // class or the type check throws.
        target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mOrderNo'", AppCompatTextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvShippText = Utils.findRequiredViewAsType(source, R.id.tv_shipp_text, "field 'tvShippText'", TextView.class);
        target.tvCheckLogistics = Utils.findRequiredViewAsType(source, R.id.tv_check_logistics, "field 'tvCheckLogistics'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
        target.mevCreateTime = Utils.findRequiredViewAsType(source, R.id.mev_create_time, "field 'mevCreateTime'", MyEditView.class);
        target.mevRemark = Utils.findRequiredViewAsType(source, R.id.mev_remark, "field 'mevRemark'", MyEditView.class);
        target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
        target.mevGoodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.mev_goods_total_amount, "field 'mevGoodsTotalAmount'", MyEditView.class);
        target.mevFreight = Utils.findRequiredViewAsType(source, R.id.mev_freight, "field 'mevFreight'", MyEditView.class);
        target.mevNeedPayment = Utils.findRequiredViewAsType(source, R.id.mev_need_payment, "field 'mevNeedPayment'", MyEditView.class);
        target.mevCoupon = Utils.findRequiredViewAsType(source, R.id.mev_coupon, "field 'mevCoupon'", MyEditView.class);
        target.mevSurplusTail = Utils.findRequiredViewAsType(source, R.id.mev_Surplus_tail, "field 'mevSurplusTail'", MyEditView.class);
        // Reused for each button: found once, cast into the fragment field, saved in this binding
        // and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mUploadPayment, "field 'mUploadPayment' and method 'onViewClicked'");
        target.mUploadPayment = Utils.castView(view, R.id.mUploadPayment, "field 'mUploadPayment'", AppCompatTextView.class);
        mUploadPaymentView = view;
        // The listener drops rapid repeat clicks before calling doClick, so a double tap on the
        // upload button does not open the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Captures the final target parameter rather than this binding's field, so the
                // listener keeps the fragment reachable until unbind removes it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
        target.mContract = Utils.castView(view, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
        mContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every button forwards to the same method; the fragment picks the action by the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPaymentVoucher, "field 'mPaymentVoucher' and method 'onViewClicked'");
        target.mPaymentVoucher = Utils.castView(view, R.id.mPaymentVoucher, "field 'mPaymentVoucher'", AppCompatTextView.class);
        mPaymentVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCancelOrder, "field 'mCancelOrder' and method 'onViewClicked'");
        target.mCancelOrder = Utils.castView(view, R.id.mCancelOrder, "field 'mCancelOrder'", AppCompatTextView.class);
        mCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCancelCancelOrder, "field 'mCancelCancelOrder' and method 'onViewClicked'");
        target.mCancelCancelOrder = Utils.castView(view, R.id.mCancelCancelOrder, "field 'mCancelCancelOrder'", AppCompatTextView.class);
        mCancelCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaitSendOrderUploadPaymentVoucherFragment target = this.target;
        // Reached on a second unbind because the field is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to views of a layout that is going
        // away.
        target.goodsRecyclerView = null;
        target.mOrderNo = null;
        target.tvOrderStatus = null;
        target.tvShippText = null;
        target.tvCheckLogistics = null;
        target.tvUserName = null;
        target.tvAddressInfo = null;
        target.tvOrderText = null;
        target.mevCreateTime = null;
        target.mevRemark = null;
        target.tvMoneyText = null;
        target.mevGoodsTotalAmount = null;
        target.mevFreight = null;
        target.mevNeedPayment = null;
        target.mevCoupon = null;
        target.mevSurplusTail = null;
        target.mUploadPayment = null;
        target.mContract = null;
        target.mPaymentVoucher = null;
        target.mCancelOrder = null;
        target.mCancelCancelOrder = null;

        // Removing the listeners releases the captured fragment from each button. The views come
        // from this binding's own fields because the fragment's fields were just cleared.
        mUploadPaymentView.setOnClickListener(null);
        mUploadPaymentView = null;
        mContractView.setOnClickListener(null);
        mContractView = null;
        mPaymentVoucherView.setOnClickListener(null);
        mPaymentVoucherView = null;
        mCancelOrderView.setOnClickListener(null);
        mCancelOrderView = null;
        mCancelCancelOrderView.setOnClickListener(null);
        mCancelCancelOrderView = null;
    }
}
