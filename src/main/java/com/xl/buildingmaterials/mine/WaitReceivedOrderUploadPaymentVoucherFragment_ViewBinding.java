/*
 * Wires WaitReceivedOrderUploadPaymentVoucherFragment to its inflated layout. The constructor
 * finds each view by id in source, assigns it to the matching fragment field, and attaches click
 * listeners that forward to onViewClicked. The five clickable views are also kept in their own
 * fields so that unbind can detach those listeners later. unbind clears everything the constructor
 * set and works once per binding; a second call throws.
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

public class WaitReceivedOrderUploadPaymentVoucherFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WaitReceivedOrderUploadPaymentVoucherFragment target;

  /**
   * These clickable views are held only so unbind can remove their listeners. The last one belongs
   * to the confirm-received button, which has no fragment field.
   */
  private View view7f0802e2;

  private View view7f080176;

  private View view7f0801a4;

  private View view7f080193;

  private View view7f080173;

  public WaitReceivedOrderUploadPaymentVoucherFragment_ViewBinding(
      final WaitReceivedOrderUploadPaymentVoucherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that failure message.
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mOrderNo'", AppCompatTextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvShippText = Utils.findRequiredViewAsType(source, R.id.tv_shipp_text, "field 'tvShippText'", TextView.class);
    // A view that is both a field and a click target is found untyped first and then cast, so the
    // same View object can also take the listener.
    view = Utils.findRequiredView(source, R.id.tv_check_logistics, "field 'tvCheckLogistics' and method 'onViewClicked'");
    target.tvCheckLogistics = Utils.castView(view, R.id.tv_check_logistics, "field 'tvCheckLogistics'", TextView.class);
    view7f0802e2 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled. Otherwise it calls doClick, which passes the clicked view on so onViewClicked can
    // switch on its id.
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
    target.mevRemark = Utils.findRequiredViewAsType(source, R.id.mev_remark, "field 'mevRemark'", MyEditView.class);
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    target.mevGoodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.mev_goods_total_amount, "field 'mevGoodsTotalAmount'", MyEditView.class);
    target.mevFreight = Utils.findRequiredViewAsType(source, R.id.mev_freight, "field 'mevFreight'", MyEditView.class);
    target.mevSurplusTail = Utils.findRequiredViewAsType(source, R.id.mev_Surplus_tail, "field 'mevSurplusTail'", MyEditView.class);
    target.mevNeedPayment = Utils.findRequiredViewAsType(source, R.id.mev_need_payment, "field 'mevNeedPayment'", MyEditView.class);
    target.mevCoupon = Utils.findRequiredViewAsType(source, R.id.mev_coupon, "field 'mevCoupon'", MyEditView.class);
    view = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
    target.mContract = Utils.castView(view, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUploadPayment, "field 'mUploadPayment' and method 'onViewClicked'");
    target.mUploadPayment = Utils.castView(view, R.id.mUploadPayment, "field 'mUploadPayment'", AppCompatTextView.class);
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPaymentVoucher, "field 'mPaymentVoucher' and method 'onViewClicked'");
    target.mPaymentVoucher = Utils.castView(view, R.id.mPaymentVoucher, "field 'mPaymentVoucher'", AppCompatTextView.class);
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mConfirmReceived is looked up only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.mConfirmReceived, "method 'onViewClicked'");
    view7f080173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitReceivedOrderUploadPaymentVoucherFragment target = this.target;
    // Clearing target before anything else makes any later unbind call throw here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the fragment's references to the destroyed layout.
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
    target.mevSurplusTail = null;
    target.mevNeedPayment = null;
    target.mevCoupon = null;
    target.mContract = null;
    target.mUploadPayment = null;
    target.mPaymentVoucher = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the fragment.
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f080173.setOnClickListener(null);
    view7f080173 = null;
  }
}
