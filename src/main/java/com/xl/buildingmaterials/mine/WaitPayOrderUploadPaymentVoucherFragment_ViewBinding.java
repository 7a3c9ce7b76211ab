/*
 * Binds the upload-payment-voucher order layout to its fragment with ButterKnife. The constructor
 * looks up each required view in the inflated source view and stores it in the fragment's fields.
 * It attaches a debouncing click listener to four views, and each listener forwards the click to
 * the fragment's single onViewClicked(View) method. Those four clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. The constructor runs
 * once after inflation and unbind once at teardown; a second unbind throws.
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

public class WaitPayOrderUploadPaymentVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private WaitPayOrderUploadPaymentVoucherFragment target;

  /**
   * Clickable views are held here only so unbind can remove their click listeners.
   */
  private View mContractView;

  private View mUploadPaymentView;

  private View mPaymentVoucherView;

  /**
   * The cancel-order view has no matching fragment field, so this is the only reference that lets
   * unbind detach its listener.
   */
  private View mCancelOrderView;

  public WaitPayOrderUploadPaymentVoucherFragment_ViewBinding(
      final WaitPayOrderUploadPaymentVoucherFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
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
    // For a view that is both a field and a click target, the raw view is fetched first, then cast
    // for the field, then kept for listener removal; the description names both the field and the
    // method, so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.mContract, "field 'mContract' and method 'onViewClicked'");
    target.mContract = Utils.castView(view, R.id.mContract, "field 'mContract'", AppCompatTextView.class);
    mContractView = view;
    // All four listeners call the same onViewClicked, so the fragment must tell them apart by view
    // id. DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUploadPayment, "field 'mUploadPayment' and method 'onViewClicked'");
    target.mUploadPayment = Utils.castView(view, R.id.mUploadPayment, "field 'mUploadPayment'", AppCompatTextView.class);
    mUploadPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Cancel order is bound only for its click, so the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.mCancelOrder, "method 'onViewClicked'");
    mCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitPayOrderUploadPaymentVoucherFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of nulling fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the old view hierarchy after its
    // view is destroyed.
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
    target.mContract = null;
    target.mUploadPayment = null;
    target.mPaymentVoucher = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment through target.
    mContractView.setOnClickListener(null);
    mContractView = null;
    mUploadPaymentView.setOnClickListener(null);
    mUploadPaymentView = null;
    mPaymentVoucherView.setOnClickListener(null);
    mPaymentVoucherView = null;
    mCancelOrderView.setOnClickListener(null);
    mCancelOrderView = null;
  }
}
