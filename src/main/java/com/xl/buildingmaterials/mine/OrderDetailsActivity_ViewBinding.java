/*
 * Connects OrderDetailsActivity's customer-service view to the activity's no-argument
 * onViewClicked. The view is kept here so unbind can remove the listener. No activity fields are
 * assigned, and a second unbind throws.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View view7f080178;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.mCustomService, "method 'onViewClicked'");
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops the anonymous class's reference to the activity.
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
  }
}
