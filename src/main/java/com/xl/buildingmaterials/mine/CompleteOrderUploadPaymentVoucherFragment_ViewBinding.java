/*
 * Wires CompleteOrderUploadPaymentVoucherFragment to its layout. The constructor finds each
 * required view under source, casts it and writes it into the fragment's @BindView fields. It also
 * attaches debounced click listeners to the five views named in the fragment's @OnClick, and each
 * listener calls onViewClicked with the tapped view. unbind reverses all of this: it nulls every
 * field and listener, then refuses a second call.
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

public class CompleteOrderUploadPaymentVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private CompleteOrderUploadPaymentVoucherFragment target;

  private View tvCheckLogisticsView;

  private View mContractView;

  private View mUploadPaymentView;

  private View mPaymentVoucherView;

  private View mEvaluatedView;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException right away, naming the
   * affected field and method.
   */
  public CompleteOrderUploadPaymentVoucherFragment_ViewBinding(
      final CompleteOrderUploadPaymentVoucherFragment target, View source) {
    this.target = target;

    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
    // Cast to AppCompatTextView to match mOrderNo's declared type in the fragment; the other text
    // fields are plain TextView.
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mOrderNo'", AppCompatTextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvShippText = Utils.findRequiredViewAsType(source, R.id.tv_shipp_text, "field 'tvShippText'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach exactly the listeners set
    // here.
    tvCheckLogisticsView = Utils.findRequiredView(source, R.id.tv_check_logistics, "field 'tvCheckLogistics' and method 'onViewClicked'");
    target.tvCheckLogistics = Utils.castView(tvCheckLogisticsView, R.id.tv_check_logistics, "field 'tvCheckLogistics'", TextView.class);
    tvCheckLogisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so the fragment's switch on its id can tell which of the
        // five views fired.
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
    target.mevNeedPayment = Utils.findRequiredViewAsType(source, R.id.mev_need_payment, "field 'mevNeedPayment'", MyEditView.class);
    target.mevCoupon = Utils.findRequiredViewAsType(source, R.id.mev_coupon, "field 'mevCoupon'", MyEditView.class);
    mContractView = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
    target.mContract = Utils.castView(mContractView, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
    mContractView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    mUploadPaymentView = Utils.findRequiredView(source, R.id.mUploadPayment, "field 'mUploadPayment' and method 'onViewClicked'");
    target.mUploadPayment = Utils.castView(mUploadPaymentView, R.id.mUploadPayment, "field 'mUploadPayment'", AppCompatTextView.class);
    mUploadPaymentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    mPaymentVoucherView = Utils.findRequiredView(source, R.id.mPaymentVoucher, "field 'mPaymentVoucher' and method 'onViewClicked'");
    target.mPaymentVoucher = Utils.castView(mPaymentVoucherView, R.id.mPaymentVoucher, "field 'mPaymentVoucher'", AppCompatTextView.class);
    mPaymentVoucherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up among the clickable views, but each lookup is independent, so the order of these
    // steps has no effect.
    target.mevSurplusTail = Utils.findRequiredViewAsType(source, R.id.mev_Surplus_tail, "field 'mevSurplusTail'", MyEditView.class);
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
    // Nulling this.target before clearing fields makes a second unbind throw instead of running
    // again.
    CompleteOrderUploadPaymentVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mContract = null;
    target.mUploadPayment = null;
    target.mPaymentVoucher = null;
    target.mevSurplusTail = null;
    target.mEvaluated = null;

    // Listeners are removed through the held raw views because the fragment's fields were nulled
    // above.
    tvCheckLogisticsView.setOnClickListener(null);
    tvCheckLogisticsView = null;
    mContractView.setOnClickListener(null);
    mContractView = null;
    mUploadPaymentView.setOnClickListener(null);
    mUploadPaymentView = null;
    mPaymentVoucherView.setOnClickListener(null);
    mPaymentVoucherView = null;
    mEvaluatedView.setOnClickListener(null);
    mEvaluatedView = null;
  }
}
