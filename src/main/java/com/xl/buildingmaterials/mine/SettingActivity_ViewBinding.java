/*
 * Binds the settings screen's header image and two edit views, and routes clicks on the header
 * text and the logout button to onViewClicked. It keeps the clicked views so that unbind can
 * detach their listeners.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvHeaderView;

  private View btLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form binds against the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", MyEditView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", MyEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_header, "method 'onViewClicked'");
    tvHeaderView = view;
    // A debouncing listener forwards the click together with the clicked view, so onViewClicked
    // can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    btLogoutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.etNickname = null;
    target.tvMobile = null;

    // Listeners are removed before the view references are dropped, so later clicks no longer
    // reach the released activity.
    tvHeaderView.setOnClickListener(null);
    tvHeaderView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
  }
}
