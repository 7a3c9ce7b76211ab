/*
 * Fills OrderEvaluateActivity's rating bar, tag view, comment input and image grid from the given
 * root. It routes debounced clicks on the submit view to the activity's no-argument onViewClicked.
 * The submit view is held here so unbind can remove its listener. The activity's onCreate body
 * reads these fields, so they must be set before it runs. unbind nulls all four fields, detaches
 * the listener, and throws if it is called again.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.xl.buildingmaterials.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  private View view7f0801a2;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.mLabelsView, "field 'mLabelsView'", LabelsView.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.mCommentInput, "field 'mCommentInput'", AppCompatEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSubmit, "method 'onViewClicked'");
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mLabelsView = null;
    target.mCommentInput = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
  }
}
