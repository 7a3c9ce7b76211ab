/*
 * Binds AddressListActivity's refresh layout and list to its fields and routes clicks on the add
 * button to onViewClicked. unbind clears the fields and the listener, and throws if the binding
 * was already cleared.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View addAddressView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The button has no field on the activity, so addAddressView is kept only to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.bt_add_address, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, because the activity's handler takes no View; the
        // debounce drops a quick second tap, so only one add screen opens.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
