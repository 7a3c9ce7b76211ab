/*
 * Binds OpenInvoiceActivity's views for ButterKnife. The constructor looks up seven views in the
 * given root and stores them in the activity's fields. It wires the select-all checkbox and the
 * pay button to the activity's onViewClicked(View), which receives the clicked view so it can tell
 * the two apart. Both clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. unbind runs once, after the constructor; it clears every bound
 * field and listener, and a second call throws.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loopeer.shadow.ShadowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class OpenInvoiceActivity_ViewBinding implements Unbinder {
  private OpenInvoiceActivity target;

  private View view7f080098;

  private View view7f080081;

  @UiThread
  public OpenInvoiceActivity_ViewBinding(OpenInvoiceActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change that
    // drops or retypes one of these views fails here, at bind time, not later in the activity.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onViewClicked'");
    target.cbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    view7f080098 = view;
    // Rapid repeat taps are debounced. Both listeners pass the clicked view on, so one handler in
    // the activity serves the checkbox and the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.svBottom = Utils.findRequiredViewAsType(source, R.id.sv_bottom, "field 'svBottom'", ShadowView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInvoiceActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.cbCheckAll = null;
    target.tvTotalNum = null;
    target.tvOrderMoney = null;
    target.tvUnit = null;
    target.svBottom = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
