/*
 * Binds the logistics screen's refresh layout, three header text views, list and header container
 * to their views by id, and nulls all six on unbind.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class InvoicedLogisticsActivity_ViewBinding implements Unbinder {
  private InvoicedLogisticsActivity target;

  @UiThread
  public InvoicedLogisticsActivity_ViewBinding(InvoicedLogisticsActivity target) {
    // Looks the views up under the window's decor view, so this must run after the activity's
    // content layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicedLogisticsActivity_ViewBinding(InvoicedLogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or the view is
    // not of the stated class. A layout edit that drops or retypes one of these views therefore
    // fails at bind time rather than on first use.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCourierNumber = Utils.findRequiredViewAsType(source, R.id.mCourierNumber, "field 'mCourierNumber'", AppCompatTextView.class);
    target.mLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.mLogisticsCompany, "field 'mLogisticsCompany'", AppCompatTextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mExpressInfoLayout = Utils.findRequiredViewAsType(source, R.id.mExpressInfoLayout, "field 'mExpressInfoLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicedLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that a repeated unbind throws from the check above.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must also be
    // added to the other.
    target.mSmartRefreshLayout = null;
    target.mCourierNumber = null;
    target.mLogisticsCompany = null;
    target.mAddress = null;
    target.mRecyclerView = null;
    target.mExpressInfoLayout = null;
  }
}
