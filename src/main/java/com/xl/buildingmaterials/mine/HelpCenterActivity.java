/*
 * Shows the help center as an expandable question-and-answer list loaded through a presenter.
 * Opening the screen fires an automatic refresh, and onRefresh asks the presenter for the list.
 * The presenter answers through setHelpCenterList, which hands the list and status to a shared
 * helper along with the refresh layout and adapter. Pull-to-refresh repeats the same path.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.HelpGroupBean;
import com.xl.buildingmaterials.mine.presenter.HelpCenterListContract;
import com.xl.buildingmaterials.mine.presenter.HelpCenterListModel;
import com.xl.buildingmaterials.mine.presenter.HelpCenterListPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<HelpCenterListContract.Presenter> implements HelpCenterListContract.View, OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HelpCenterAdapter mAdapter;

    @Override
    protected HelpCenterListContract.Presenter createPresenter() {
        // Each presenter gets its own fresh model and this activity as its view.
        return new HelpCenterListPresenter(this, new HelpCenterListModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("帮助中心");
        mAdapter = new HelpCenterAdapter();
        // The adapter and listener are set before autoRefresh, so the first refresh callback finds
        // them ready.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void setHelpCenterList(List<HelpGroupBean> list, int status) {
        // The status code is passed through unchanged, and the helper decides how the refresh
        // layout and adapter react to it.
        RecyclerViewDataUtil.setLoadDataResult(refreshLayout, mAdapter, list, status);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getHelpCenterList();
    }
}
