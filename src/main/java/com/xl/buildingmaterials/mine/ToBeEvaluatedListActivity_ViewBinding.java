/*
 * Binds the list activity's RecyclerView and SmartRefreshLayout fields to views looked up by ID,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set when it runs. unbind works only once: a second call
 * finds target null and throws.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class ToBeEvaluatedListActivity_ViewBinding implements Unbinder {
  private ToBeEvaluatedListActivity target;

  public ToBeEvaluatedListActivity_ViewBinding(ToBeEvaluatedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToBeEvaluatedListActivity_ViewBinding(ToBeEvaluatedListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToBeEvaluatedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
