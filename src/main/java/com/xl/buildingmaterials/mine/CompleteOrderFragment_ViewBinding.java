/*
 * Looks up every view of the completed-order layout under the given root, stores each one in the
 * matching field of the fragment, and sends taps on the logistics, contract and evaluate views to
 * the fragment's onViewClicked. The constructor does all the binding in one pass, so it must run
 * after the layout exists. unbind clears every field it filled and removes the three listeners.
 * After that, target is null, so a second unbind throws.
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

public class CompleteOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private CompleteOrderFragment target;

  private View tvCheckLogisticsView;

  /**
   * Raw view behind mContract, held only so unbind can remove the click listener set on it.
   */
  private View mContractView;

  /**
   * Raw view behind mEvaluated, held for the same reason as mContractView.
   */
  private View mEvaluatedView;

  /**
   * Each findRequiredView call throws IllegalStateException if the id is missing under source. The
   * AsType and castView variants also throw if the view has a different class. A layout change
   * that drops or retypes one of these ids therefore fails here, with the quoted field name in the
   * message, instead of later as a null field.
   */
  public CompleteOrderFragment_ViewBinding(final CompleteOrderFragment target, View source) {
    this.target = target;

    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.svGoods = Utils.findRequiredViewAsType(source, R.id.sv_goods, "field 'svGoods'", ShadowView.class);
    target.tvShippText = Utils.findRequiredViewAsType(source, R.id.tv_shipp_text, "field 'tvShippText'", TextView.class);
    // The clickable view is also kept in tvCheckLogisticsView so unbind can detach its listener.
    // DebouncingOnClickListener folds rapid repeat taps into one call to onViewClicked.
    tvCheckLogisticsView = Utils.findRequiredView(source, R.id.tv_check_logistics, "field 'tvCheckLogistics' and method 'onViewClicked'");
    target.tvCheckLogistics = Utils.castView(tvCheckLogisticsView, R.id.tv_check_logistics, "field 'tvCheckLogistics'", TextView.class);
    tvCheckLogisticsView.setOnClickListener(new DebouncingOnClickListener() {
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
    // mContract and mEvaluated follow the same pattern as the logistics view: each gets its own
    // listener, and every listener calls the same onViewClicked with the tapped view.
    mContractView = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
    target.mContract = Utils.castView(mContractView, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
    mContractView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    mEvaluatedView = Utils.findRequiredView(source, R.id.mEvaluated, "field 'mEvaluated' and method 'onViewClicked'");
    target.mEvaluated = Utils.castView(mEvaluatedView, R.id.mEvaluated, "field 'mEvaluated'", AppCompatTextView.class);
    mEvaluatedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later call hit the exception
    // instead of nulling fields a second time.
    CompleteOrderFragment target = this.target;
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
    target.mEvaluated = null;

    // Listeners are removed through the held raw views, because the target's fields pointing to
    // the same views were nulled just above.
    tvCheckLogisticsView.setOnClickListener(null);
    tvCheckLogisticsView = null;
    mContractView.setOnClickListener(null);
    mContractView = null;
    mEvaluatedView.setOnClickListener(null);
    mEvaluatedView = null;
  }
}
