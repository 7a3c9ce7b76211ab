/*
 * Shows the home screen: a banner carousel, a four-column category grid and a two-column grid of
 * hot goods, all filled by the presenter and reloaded by pull-to-refresh. initView sets up the
 * adapters and then calls onRefresh itself, so the first load and every pull take the same path.
 * That path is three presenter requests, each answered through its own setter on this view. The
 * category and hot-goods setters both end the refresh indicator; the banner setter does not. Taps
 * on the search entries and the "more" link open other screens.
 */
package com.xl.buildingmaterials.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.BannerBean;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.home.adapter.GoodsInfoAdapter;
import com.xl.buildingmaterials.home.adapter.HomeCategoryAdapter;
import com.xl.buildingmaterials.home.presenter.HomeContract;
import com.xl.buildingmaterials.home.presenter.HomeModel;
import com.xl.buildingmaterials.home.presenter.HomePresenter;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.List;

public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View, OnRefreshListener {

    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.category_recyclerview)
    RecyclerView categoryRecyclerview;
    @BindView(R.id.hot_recyclerview)
    RecyclerView hotRecyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView and kept so the presenter's setter callbacks can replace their lists
     * later; both are null until initView has run.
     */
    private HomeCategoryAdapter categoryAdapter;
    private GoodsInfoAdapter goodsInfoAdapter;

    @Override
    protected void initView(View view) {
        refreshLayout.setOnRefreshListener(this);
        categoryAdapter = new HomeCategoryAdapter();
        categoryRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        categoryRecyclerview.setAdapter(categoryAdapter);
        goodsInfoAdapter = new GoodsInfoAdapter();
        hotRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotRecyclerview.setAdapter(goodsInfoAdapter);
        // Calling the listener directly starts the first load without a pull gesture; it has to
        // come after the adapters are attached because the responses are written into them.
        onRefresh(refreshLayout);
    }

    @Override
    protected HomeContract.Presenter createPresenter() {
        return new HomePresenter(this, new HomeModel());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getBannerData();
        mPresenter.getCategoryData();
        mPresenter.getHotData();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void setBannerList(List<BannerBean> list) {
        // Rotation is stopped before the pages are replaced, so each refresh rebuilds the carousel
        // from a stopped state and then restarts it.
        mBanner.stopAutoPlay();
        mBanner.setIndicatorRes(R.drawable.circle_indicator_selected, R.drawable.circle_indicator_unselected)
                .setBannerStyle(6)
                .setPages(list, new ImageViewHolder())
                .setAutoPlay(true)
                .start();
    }

    @Override
    public void setCategoryList(List<CategoryBean> list) {
        categoryAdapter.setList(list);
        // The refresh indicator is ended by whichever of the category or hot-goods responses
        // arrives first.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setHotGoodsList(List<GoodsBean> list) {
        goodsInfoAdapter.setList(list);
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.tv_search, R.id.bt_search, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
            case R.id.bt_search:
                // Both search entries open the search screen with an empty keyword.
                SearchActivity.start(getContext(), "");
                break;
            case R.id.tv_more:
                // Opens the goods list with 3 as its first argument and null for the other two.
                GoodsListActivity.start(getContext(), 3, null, null);
            default:
                break;
        }
    }

    /**
     * Builds one banner page per item by inflating the item layout and loading the item's image
     * through GlideUtils. A tap on the page hands navigation to that item's own goTarget. The
     * class is static, so the pages hold no reference to the fragment.
     */
    static class ImageViewHolder implements BannerViewHolder<BannerBean> {

        @Override
        public View createView(Context context, int position, BannerBean data) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_image, null);
            ImageView imageView = view.findViewById(R.id.iv_banner_image);
            GlideUtils.loadImage(context, data.getImage(), imageView);
            view.setOnClickListener(v -> data.goTarget(context));
            return view;
        }
    }
}
