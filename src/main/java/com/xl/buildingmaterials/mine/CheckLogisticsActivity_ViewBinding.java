/*
 * Assigns CheckLogisticsActivity's annotated view fields by looking up each id under a root view,
 * and clears them again in unbind. Only fields are bound here, with no listeners, so unbinding
 * just nulls references. Calling unbind a second time throws IllegalStateException.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class CheckLogisticsActivity_ViewBinding implements Unbinder {
  private CheckLogisticsActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window.
   */
  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCourierNumber = Utils.findRequiredViewAsType(source, R.id.mCourierNumber, "field 'mCourierNumber'", AppCompatTextView.class);
    target.mLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.mLogisticsCompany, "field 'mLogisticsCompany'", AppCompatTextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mExpressInfoLayout = Utils.findRequiredViewAsType(source, R.id.mExpressInfoLayout, "field 'mExpressInfoLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so the null check turns any second unbind
    // into an exception.
    CheckLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mCourierNumber = null;
    target.mLogisticsCompany = null;
    target.mAddress = null;
    target.mRecyclerView = null;
    target.mExpressInfoLayout = null;
  }
}
