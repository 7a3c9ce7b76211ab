/*
 * Binds the edit-address layout's views to EditAddressActivity fields and routes clicks on the
 * city field, default-address field and submit button to onViewClicked. The constructor looks up
 * each required view, and unbind clears the fields and listeners; unbind may run only once.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

/**
 * 修改地址
 *
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditAddressActivity target;

  /**
   * These three views are kept so unbind can detach their listeners. The submit button has no
   * activity field, so btSubmitView is its only reference here.
   */
  private View mevCityView;

  private View mevDefaultAddressView;

  private View btSubmitView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    target.mevUserName = Utils.findRequiredViewAsType(source, R.id.mev_user_name, "field 'mevUserName'", MyEditView.class);
    target.mevMobile = Utils.findRequiredViewAsType(source, R.id.mev_mobile, "field 'mevMobile'", MyEditView.class);
    View view;
    // Throws if the id is missing from the layout, naming both the field and the method in the
    // message. The view is then cast into the activity field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.mev_city, "field 'mevCity' and method 'onViewClicked'");
    target.mevCity = Utils.castView(view, R.id.mev_city, "field 'mevCity'", MyEditView.class);
    mevCityView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // trigger the handler twice.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevUserName = null;
    target.mevMobile = null;
    target.mevCity = null;
    target.mevDetailAddress = null;
    target.mevDefaultAddress = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already
    // cleared.
    mevCityView.setOnClickListener(null);
    mevCityView = null;
    mevDefaultAddressView.setOnClickListener(null);
    mevDefaultAddressView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
