/*
 * Connects CancelOrderFragment's annotated fields to the views inside a given root view, and wires
 * the contract view's click to the fragment's onViewClicked. The constructor looks up every view
 * by id and assigns it directly into the fragment's fields. It keeps the contract view in its own
 * field, because unbind needs it later to detach the listener. unbind reverses all of this once; a
 * second call throws IllegalStateException because the target reference is already cleared.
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

public class CancelOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the marker that the bindings
   * are gone.
   */
  private CancelOrderFragment target;

  /**
   * Holds the contract view so unbind can remove the click listener set on it.
   */
  private View view7f080176;

  public CancelOrderFragment_ViewBinding(final CancelOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is not under source or
    // the view has another type. A layout missing any of these ids therefore fails at bind time
    // rather than on first use.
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
    // The contract view is fetched first as a plain View. The same reference can then be both cast
    // into the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
    target.mContract = Utils.castView(view, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
    view7f080176 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the first has
    // been processed. A fast double tap therefore does not open the preview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderFragment target = this.target;
    // target is nulled before the fields are cleared, so this check catches any later second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the anonymous listener's hold on the fragment, so the view no
    // longer keeps the fragment reachable after unbinding.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
