/*
 * Connects the message screen's list and refresh layout to their views by id, and releases them on
 * unbind.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class MessagePromptActivity_ViewBinding implements Unbinder {
  private MessagePromptActivity target;

  @UiThread
  public MessagePromptActivity_ViewBinding(MessagePromptActivity target) {
    // Uses the decor view as the root to search, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePromptActivity_ViewBinding(MessagePromptActivity target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view is not a RecyclerView; the next
    // line does the same check for the refresh layout.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePromptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
