/*
 * Wires the wait-receive order layout to WaitReceiveOrderFragment with ButterKnife. The
 * constructor finds every annotated view in source and assigns it to the matching fragment field.
 * It gives the logistics, contract and confirm-received views debouncing click listeners, all of
 * which call the fragment's onViewClicked. Those three views are also kept here so unbind can
 * detach their listeners. unbind undoes all of this once and throws if it is called again.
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

public class WaitReceiveOrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private WaitReceiveOrderFragment target;

  /**
   * References kept only to remove the click listeners in unbind.
   */
  private View tvCheckLogisticsView;

  private View mContractView;

  private View mConfirmReceivedView;

  public WaitReceiveOrderFragment_ViewBinding(final WaitReceiveOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class; the quoted
    // text names the field for that error.
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.svGoods = Utils.findRequiredViewAsType(source, R.id.sv_goods, "field 'svGoods'", ShadowView.class);
    target.tvShippText = Utils.findRequiredViewAsType(source, R.id.tv_shipp_text, "field 'tvShippText'", TextView.class);
    // The logistics text is both a field and a click target, so it is fetched untyped, cast for
    // the field and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_check_logistics, "field 'tvCheckLogistics' and method 'onViewClicked'");
    target.tvCheckLogistics = Utils.castView(view, R.id.tv_check_logistics, "field 'tvCheckLogistics'", TextView.class);
    tvCheckLogisticsView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id. The
    // debouncing base drops a click that arrives while the previous one is still being delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
    target.mContract = Utils.castView(view, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
    mContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A confirm-received click leads to the fragment's confirmation dialog; debouncing keeps a
    // quick double tap from reaching it twice.
    view = Utils.findRequiredView(source, R.id.mConfirmReceived, "field 'mConfirmReceived' and method 'onViewClicked'");
    target.mConfirmReceived = Utils.castView(view, R.id.mConfirmReceived, "field 'mConfirmReceived'", AppCompatTextView.class);
    mConfirmReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitReceiveOrderFragment target = this.target;
    // Target is cleared before anything else, so a second unbind throws instead of running on a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, including svGoods and the rows without listeners, so the fragment no
    // longer holds the old view tree.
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
    target.mConfirmReceived = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the fragment.
    tvCheckLogisticsView.setOnClickListener(null);
    tvCheckLogisticsView = null;
    mContractView.setOnClickListener(null);
    mContractView = null;
    mConfirmReceivedView.setOnClickListener(null);
    mConfirmReceivedView = null;
  }
}
