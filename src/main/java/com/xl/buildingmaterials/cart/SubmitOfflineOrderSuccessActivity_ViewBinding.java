/*
 * Fills the activity's list and refresh-layout fields from its view tree and clears them again in
 * unbind, which fails if it is called a second time.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class SubmitOfflineOrderSuccessActivity_ViewBinding implements Unbinder {
  private SubmitOfflineOrderSuccessActivity target;

  public SubmitOfflineOrderSuccessActivity_ViewBinding(SubmitOfflineOrderSuccessActivity target) {
    // With no explicit root, lookups search the whole window starting at the decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOfflineOrderSuccessActivity_ViewBinding(SubmitOfflineOrderSuccessActivity target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubmitOfflineOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail on the check above.
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
