/*
 * Connects PaymentModeDialog to its views: it finds recycleView and attaches click listeners to
 * the close icon and the confirm button, both routing to onViewClicked. unbind later undoes all of
 * these bindings. Each required lookup throws if its id is missing from the source view.
 */
package com.xl.buildingmaterials.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;

public class PaymentModeDialog_ViewBinding implements Unbinder {
  private PaymentModeDialog target;

  private View closeDialogView;
  private View confirmView;

  public PaymentModeDialog_ViewBinding(PaymentModeDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentModeDialog_ViewBinding(final PaymentModeDialog target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    closeDialogView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on confirm cannot call
    // onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentModeDialog target = this.target;
    // unbind may run only once; a second call throws because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    // Removing the listeners stops clicks from reaching a dialog that has already been released.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
