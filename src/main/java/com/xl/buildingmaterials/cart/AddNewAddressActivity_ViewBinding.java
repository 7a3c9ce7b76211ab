/*
 * Connects AddNewAddressActivity's views to its fields and clicks, following ButterKnife's
 * Unbinder contract. The constructor finds each view by id and throws an exception naming the
 * field if a required view is missing or has the wrong type. Clicks on the city field, the default
 * toggle and the save button are routed to onViewClicked. unbind clears the fields and listeners
 * once, and calling it a second time throws.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  private View mevCityView;

  private View mevDefaultAddressView;

  private View btAddAddressView;

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // Searches from the window's decor view, so it must run after the layout has been set as
    // content, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mevUserName = Utils.findRequiredViewAsType(source, R.id.mev_user_name, "field 'mevUserName'", MyEditView.class);
    target.mevMobile = Utils.findRequiredViewAsType(source, R.id.mev_mobile, "field 'mevMobile'", MyEditView.class);
    view = Utils.findRequiredView(source, R.id.mev_city, "field 'mevCity' and method 'onViewClicked'");
    target.mevCity = Utils.castView(view, R.id.mev_city, "field 'mevCity'", MyEditView.class);
    // The city view is kept here so that unbind can remove its listener later.
    mevCityView = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs its re-enable
    // post, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mevDetailAddress = Utils.findRequiredViewAsType(source, R.id.mev_detail_address, "field 'mevDetailAddress'", MyEditView.class);
    view = Utils.findRequiredView(source, R.id.mev_default_address, "field 'mevDefaultAddress' and method 'onViewClicked'");
    target.mevDefaultAddress = Utils.castView(view, R.id.mev_default_address, "field 'mevDefaultAddress'", MyEditView.class);
    mevDefaultAddressView = view;
    // ButterKnife's debounce flag is static and shared by all its listeners, so a tap here also
    // briefly blocks a tap on the save button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field on the activity, only a click handler, so this local reference
    // is the only thing that keeps it for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_add_address, "method 'onViewClicked'");
    btAddAddressView = view;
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
    AddNewAddressActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevUserName = null;
    target.mevMobile = null;
    target.mevCity = null;
    target.mevDetailAddress = null;
    target.mevDefaultAddress = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    mevCityView.setOnClickListener(null);
    mevCityView = null;
    mevDefaultAddressView.setOnClickListener(null);
    mevDefaultAddressView = null;
    btAddAddressView.setOnClickListener(null);
    btAddAddressView = null;
  }
}
