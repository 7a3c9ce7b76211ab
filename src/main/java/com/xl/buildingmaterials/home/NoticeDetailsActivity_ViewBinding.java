/*
 * Assigns NoticeDetailsActivity's two annotated view fields from its layout and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument form accepts any root view. No click handlers are bound here.
 */
package com.xl.buildingmaterials.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type.
    target.mRichTextContent = Utils.findRequiredViewAsType(source, R.id.mRichTextContent, "field 'mRichTextContent'", AppCompatTextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // Unbinding twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRichTextContent = null;
    target.mSmartRefreshLayout = null;
  }
}
