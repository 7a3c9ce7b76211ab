/*
 * Connects the goods-list screen's layout views to the activity's fields when constructed. It
 * sends taps on the price-sort button and the filter, promotion and search views to the activity's
 * onViewClicked handler. unbind() reverses both steps and may be called only once.
 */
package com.xl.buildingmaterials.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * The four private View fields are kept only so that unbind() can remove their click listeners;
   * each view is also stored in an activity field.
   */
  private View rbPriceSortView;

  private View tvFilterView;

  private View tvPromotionView;

  private View tvSearchView;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Binds from the decor view, so this must run after the layout is set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbDefaultSort = Utils.findRequiredViewAsType(source, R.id.rb_default_sort, "field 'rbDefaultSort'", RadioButton.class);
    // The price button gets this click listener in addition to the radio group's checked-change
    // listener that the activity installs. A single tap can therefore reach both the group
    // callback and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_price_sort, "field 'rbPriceSort' and method 'onViewClicked'");
    target.rbPriceSort = Utils.castView(view, R.id.rb_price_sort, "field 'rbPriceSort'", RadioButton.class);
    rbPriceSortView = view;
    // A tap that arrives right after another bound tap is dropped before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion' and method 'onViewClicked'");
    target.tvPromotion = Utils.castView(view, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    tvPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // Unbinding a second time fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbDefaultSort = null;
    target.rbPriceSort = null;
    target.tvFilter = null;
    target.tvPromotion = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.tvSearch = null;

    // Removes the listeners, which capture the activity, before dropping the references.
    rbPriceSortView.setOnClickListener(null);
    rbPriceSortView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvPromotionView.setOnClickListener(null);
    tvPromotionView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
