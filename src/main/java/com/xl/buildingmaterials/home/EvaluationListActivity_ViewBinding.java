/*
 * Binds EvaluationListActivity's three view fields to their views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view. Each lookup is required and
 * typed, so a missing id or a wrong view class fails during binding. unbind nulls its target
 * first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.xl.buildingmaterials.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class EvaluationListActivity_ViewBinding implements Unbinder {
  private EvaluationListActivity target;

  @UiThread
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
    this.target = target;

    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.mLabelsView, "field 'mLabelsView'", LabelsView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelsView = null;
    target.recycleView = null;
    target.mSmartRefreshLayout = null;
  }
}
