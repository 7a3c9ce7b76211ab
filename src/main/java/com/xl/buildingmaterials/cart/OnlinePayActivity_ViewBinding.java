/*
 * Binds the online-pay layout's views to OnlinePayActivity fields and forwards pay-button clicks
 * to onViewClicked. unbind clears the fields and the listener, and may run only once.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;

/**
 * 线上支付
 *
 */
public class OnlinePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OnlinePayActivity target;

  /**
   * Kept so unbind can remove the pay button's listener.
   */
  private View btPayView;

  public OnlinePayActivity_ViewBinding(OnlinePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePayActivity_ViewBinding(OnlinePayActivity target, View source) {
    this.target = target;

    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvBalancePayTime = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_time, "field 'tvBalancePayTime'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    // The pay button is stored in btPay, whose enabled state the activity uses to mark a timeout,
    // and it also gets the click listener.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    // The debouncing listener drops rapid repeat taps before calling the no-argument
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePayActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentAmount = null;
    target.tvBalancePayTime = null;
    target.recycleView = null;
    target.btPay = null;

    // Detaching the listener stops clicks from reaching an activity whose fields are already
    // cleared.
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}
