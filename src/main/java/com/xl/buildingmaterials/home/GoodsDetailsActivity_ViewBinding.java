/*
 * Looks up the goods-details screen's views in a root view, stores thirteen of them in the
 * activity's fields, and sends taps on nine views to the activity's single onViewClicked(View)
 * handler. The constructor does all of the binding at once. Each tapped view is also kept in a
 * private field here so that unbind() can later remove its listener. Three of the nine tapped
 * views also fill activity fields; the other six only get a handler. unbind() clears the
 * activity's fields and these private references, and it may run only once.
 */
package com.xl.buildingmaterials.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Each of the nine private View fields holds a tapped view only so that unbind() can remove its
   * click listener.
   */
  private View tvShareView;

  private View tvEvaluationNumView;

  private View tvCollectionView;

  private View mCustomServiceView;

  private View tvSelectSkuView;

  private View tvHomeView;

  private View tvShoppingCartView;

  private View tvAddShoppingCartView;

  private View tvBuyView;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree. Call this after the content view is set, or the required lookups fail.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is missing, or for the
    // typed variants if the view has the wrong class. A layout change that drops or retypes one of
    // these ids therefore shows up as soon as the screen opens.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // A view that is both a field and a tap target is found once, then cast and stored. The same
    // View instance backs the activity field, the private reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // Every listener forwards to the same onViewClicked, which must tell the sources apart by the
    // view it receives. The debouncing wrapper drops a tap that arrives right after another bound
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_num, "field 'tvEvaluationNum' and method 'onViewClicked'");
    target.tvEvaluationNum = Utils.castView(view, R.id.tv_evaluation_num, "field 'tvEvaluationNum'", TextView.class);
    tvEvaluationNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvRichText = Utils.findRequiredViewAsType(source, R.id.tv_rich_text, "field 'tvRichText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", Banner.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_number, "field 'tvShoppingCartNumber'", TextView.class);
    // From here on the views are tap targets only, and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.mCustomService, "method 'onViewClicked'");
    mCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sku, "method 'onViewClicked'");
    tvSelectSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onViewClicked'");
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "method 'onViewClicked'");
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "method 'onViewClicked'");
    tvAddShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the guard above trips on any later call.
    this.target = null;

    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvStock = null;
    target.tvSales = null;
    target.tvShare = null;
    target.tvEvaluationNum = null;
    target.recycleView = null;
    target.tvRichText = null;
    target.tvCollection = null;
    target.convenientBanner = null;
    target.mSmartRefreshLayout = null;
    target.tvShoppingCartNumber = null;

    // Listeners are removed as well as references dropped, so the anonymous listeners, which
    // capture the activity, are no longer reachable from these views.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvEvaluationNumView.setOnClickListener(null);
    tvEvaluationNumView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    mCustomServiceView.setOnClickListener(null);
    mCustomServiceView = null;
    tvSelectSkuView.setOnClickListener(null);
    tvSelectSkuView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvAddShoppingCartView.setOnClickListener(null);
    tvAddShoppingCartView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
