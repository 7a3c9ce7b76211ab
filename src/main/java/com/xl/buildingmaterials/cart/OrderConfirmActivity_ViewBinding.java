/*
 * Binds the confirm screen's views to the activity's fields and routes taps on the coupon row,
 * invoice row, address area and pay button to onViewClicked. The constructor looks up each view by
 * id under the given root. unbind reverses this by nulling every field and removing the four click
 * listeners, and it may run only once, because a second call throws.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * The four clickable views are kept only so that unbind can detach their listeners.
   */
  private View mevCouponView;

  private View mevInvoiceView;

  private View svAddressView;

  private View btnPayView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.tvAddNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_new_address, "field 'tvAddNewAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
    target.groupHasAddress = Utils.findRequiredViewAsType(source, R.id.group_has_address, "field 'groupHasAddress'", Group.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast, and the
    // description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.mev_coupon, "field 'mevCoupon' and method 'onViewClicked'");
    target.mevCoupon = Utils.castView(view, R.id.mev_coupon, "field 'mevCoupon'", MyEditView.class);
    mevCouponView = view;
    // The debouncing listener collapses rapid repeat taps into one call, which keeps the coupon
    // row from opening its dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mevTotalGoodsAmount = Utils.findRequiredViewAsType(source, R.id.mev_total_goods_amount, "field 'mevTotalGoodsAmount'", MyEditView.class);
    target.mevFreight = Utils.findRequiredViewAsType(source, R.id.mev_freight, "field 'mevFreight'", MyEditView.class);
    view = Utils.findRequiredView(source, R.id.mev_invoice, "field 'mevInvoice' and method 'onViewClicked'");
    target.mevInvoice = Utils.castView(view, R.id.mev_invoice, "field 'mevInvoice'", MyEditView.class);
    mevInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvActualPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment_amount, "field 'tvActualPaymentAmount'", TextView.class);
    target.tvTotalPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_payment_amount, "field 'tvTotalPaymentAmount'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.groupGoods = Utils.findRequiredViewAsType(source, R.id.group_goods, "field 'groupGoods'", Group.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // The address area and pay button have no field in the activity; they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.sv_address, "method 'onViewClicked'");
    svAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    // Each anonymous listener captures the final target parameter, so it keeps the activity
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNewAddress = null;
    target.tvUserName = null;
    target.tvAddressInfo = null;
    target.groupHasAddress = null;
    target.recycleView = null;
    target.mevCoupon = null;
    target.mevTotalGoodsAmount = null;
    target.mevFreight = null;
    target.mevInvoice = null;
    target.etRemark = null;
    target.tvActualPaymentAmount = null;
    target.tvTotalPaymentAmount = null;
    target.tvCouponAmount = null;
    target.refreshLayout = null;
    target.groupGoods = null;
    target.tvPrompt = null;

    // Removing the listeners drops their hold on the activity, since each one references the
    // target.
    mevCouponView.setOnClickListener(null);
    mevCouponView = null;
    mevInvoiceView.setOnClickListener(null);
    mevInvoiceView = null;
    svAddressView.setOnClickListener(null);
    svAddressView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
