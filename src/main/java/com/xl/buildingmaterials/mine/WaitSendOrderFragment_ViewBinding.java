/*
 * Connects a WaitSendOrderFragment to its inflated layout. The constructor finds each required
 * view by resource id and stores it in the fragment field of the same name. It also hooks three
 * buttons to the fragment's single onViewClicked handler, and unbind undoes all of this. The
 * binding keeps the target and the three clickable views as state, so unbind should run once after
 * construction, and a second call throws.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loopeer.shadow.ShadowView;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

public class WaitSendOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private WaitSendOrderFragment target;

    /**
     * Kept only so unbind can still reach the buttons to detach their listeners after it has
     * nulled the fragment's fields.
     */
    private View mContractView;
    private View mCancelOrderView;
    private View mCancelCancelOrderView;

    /**
     * source is the root of the fragment's layout. Each lookup throws IllegalStateException naming
     * the field if the id is absent or the view is of another class. A layout missing any of these
     * ids therefore fails here, not later as a null field.
     */
    public WaitSendOrderFragment_ViewBinding(final WaitSendOrderFragment target, View source) {
        this.target = target;

        target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.svGoods = Utils.findRequiredViewAsType(source, R.id.sv_goods, "field 'svGoods'", ShadowView.class);
        target.tvShippText = Utils.findRequiredViewAsType(source, R.id.tv_shipp_text, "field 'tvShippText'", TextView.class);
        target.tvCheckLogistics = Utils.findRequiredViewAsType(source, R.id.tv_check_logistics, "field 'tvCheckLogistics'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
        target.mevCreateTime = Utils.findRequiredViewAsType(source, R.id.mev_create_time, "field 'mevCreateTime'", MyEditView.class);
        target.mevPayTime = Utils.findRequiredViewAsType(source, R.id.mev_pay_time, "field 'mevPayTime'", MyEditView.class);
        target.mevPayType = Utils.findRequiredViewAsType(source, R.id.mev_pay_type, "field 'mevPayType'", MyEditView.class);
        target.mevShippingType = Utils.findRequiredViewAsType(source, R.id.mev_shipping_type, "field 'mevShippingType'", MyEditView.class);
        target.mevRemark = Utils.findRequiredViewAsType(source, R.id.mev_remark, "field 'mevRemark'", MyEditView.class);
        target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
        target.mevGoodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.mev_goods_total_amount, "field 'mevGoodsTotalAmount'", MyEditView.class);
        target.mevFreight = Utils.findRequiredViewAsType(source, R.id.mev_freight, "field 'mevFreight'", MyEditView.class);
        target.mevCoupon = Utils.findRequiredViewAsType(source, R.id.mev_coupon, "field 'mevCoupon'", MyEditView.class);
        target.mevNeedPayment = Utils.findRequiredViewAsType(source, R.id.mev_need_payment, "field 'mevNeedPayment'", MyEditView.class);
        // Each clickable view is found once and reused for the typed field, the saved reference
        // and the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
        target.mContract = Utils.castView(view, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
        mContractView = view;
        // The debouncing listener drops repeat clicks fired in quick succession before calling
        // doClick, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons share this handler, so the fragment must tell them apart by
                // p0.getId(). The anonymous class captures the final target parameter, which keeps
                // the fragment reachable until unbind removes the listener.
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
        WaitSendOrderFragment target = this.target;
        // Guards against a second call: this.target is cleared just below, so calling unbind again
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout that is being torn
        // down.
        target.goodsRecyclerView = null;
        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.svGoods = null;
        target.tvShippText = null;
        target.tvCheckLogistics = null;
        target.tvUserName = null;
        target.tvAddressInfo = null;
        target.tvOrderText = null;
        target.mevCreateTime = null;
        target.mevPayTime = null;
        target.mevPayType = null;
        target.mevShippingType = null;
        target.mevRemark = null;
        target.tvMoneyText = null;
        target.mevGoodsTotalAmount = null;
        target.mevFreight = null;
        target.mevCoupon = null;
        target.mevNeedPayment = null;
        target.mContract = null;
        target.mCancelOrder = null;
        target.mCancelCancelOrder = null;

        // Listeners are removed after the fields are cleared, which works only because the
        // clickable views were saved separately in this binding. Removing them drops each button's
        // captured reference to the fragment.
        mContractView.setOnClickListener(null);
        mContractView = null;
        mCancelOrderView.setOnClickListener(null);
        mCancelOrderView = null;
        mCancelCancelOrderView.setOnClickListener(null);
        mCancelCancelOrderView = null;
    }
}
