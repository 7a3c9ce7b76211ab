/*
 * Binds three views of MainActivity's layout into its fields through ButterKnife's Unbinder. Each
 * view is looked up by id under a root view and cast to the field's type. unbind then sets the
 * fields back to null, so the activity must not use them after that call.
 */
package com.xl.buildingmaterials.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xl.buildingmaterials.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched, so any id in the activity's whole
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.tvShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_number, "field 'tvShoppingCartNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is why a second unbind call hits the null
    // check above and throws.
    this.target = null;

    target.bottomNavigationView = null;
    target.viewPager2 = null;
    target.tvShoppingCartNumber = null;
  }
}
