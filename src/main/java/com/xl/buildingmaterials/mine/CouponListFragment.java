/*
 * Shows a paged list of coupons for the status given to newInstance, loaded through
 * MyCouponListPresenter with pull-to-refresh and load-more. onResume starts an automatic refresh
 * only while the list is empty. onRefresh and onLoadMore ask the presenter for data using the
 * stored status. setMyCouponList receives each result, stamps every coupon with that status, and
 * hands the list and page state to RecyclerViewDataUtil. A tap on a child view in any row
 * broadcasts the go-to-home action.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.CouponBean;
import com.xl.buildingmaterials.constant.AppConstant;
import com.xl.buildingmaterials.mine.adapter.CouponListAdapter;
import com.xl.buildingmaterials.mine.presenter.MyCouponListContract;
import com.xl.buildingmaterials.mine.presenter.MyCouponListModel;
import com.xl.buildingmaterials.mine.presenter.MyCouponListPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

/**
 * @description: 优惠券
 */
public class CouponListFragment extends BaseFragment<MyCouponListContract.Presenter> implements MyCouponListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CouponListAdapter mAdapter;
    /**
     * Coupon status from the arguments. It is sent with every request and stamped onto every
     * coupon received.
     */
    private int status;

    public static CouponListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new CouponListAdapter();
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> onItemChildClick(adapter, view1, position));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        // Bundle.getInt returns 0 if the "status" key was not set.
        status = getArguments().getInt("status");
    }

    /**
     * Ignores which row and which child was tapped: every child click sends the same broadcast.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        getContext().sendBroadcast(new Intent(AppConstant.GO_TO_HOME_ACTION));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the list is empty, so coming back to this fragment keeps the coupons
        // already loaded instead of reloading them.
        if (mAdapter.getData().size() == 0) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected MyCouponListPresenter createPresenter() {
        return new MyCouponListPresenter(this, new MyCouponListModel());
    }

    @Override
    public void setMyCouponList(List<CouponBean> list, int pageState) {
        // A null or empty list skips the stamping loop. It is still handed to setLoadDataResult
        // with its pageState.
        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Every coupon carries the status this fragment requested, whatever the server
                // sent.
                list.get(i).setCouponStatus(status);
            }
        }
        RecyclerViewDataUtil.setLoadDataResult(refreshLayout, mAdapter, list, pageState);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Same request as onRefresh except the flag is false; that flag is the only difference
        // between loading more and refreshing.
        mPresenter.requestData(status, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.requestData(status, true);
    }
}
