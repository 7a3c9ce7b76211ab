/*
 * Shows the tracking information for one order: its express number, carrier, delivery address and
 * a list of trace entries. start passes the order id as the "id" extra. onCreate sets up
 * pull-to-refresh with no load-more and an empty view, then triggers a refresh. Each refresh asks
 * the presenter for the logistics of that id. The presenter answers through setCheckLogisticsData,
 * which fills the header and hands the entries and a status to RecyclerViewDataUtil.
 */
package com.xl.buildingmaterials.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.CheckLogisticsBean;
import com.xl.buildingmaterials.mine.adapter.CheckLogisticsAdapter;
import com.xl.buildingmaterials.mine.presenter.CheckLogisticsContract;
import com.xl.buildingmaterials.mine.presenter.CheckLogisticsModel;
import com.xl.buildingmaterials.mine.presenter.CheckLogisticsPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

public class CheckLogisticsActivity extends BaseActivity<CheckLogisticsContract.Presenter> implements CheckLogisticsContract.View, OnRefreshListener {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mCourierNumber)
    AppCompatTextView mCourierNumber;
    @BindView(R.id.mLogisticsCompany)
    AppCompatTextView mLogisticsCompany;
    @BindView(R.id.mAddress)
    AppCompatTextView mAddress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mExpressInfoLayout)
    ConstraintLayout mExpressInfoLayout;

    private CheckLogisticsAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_check_logistics;
    }

    @Override
    protected CheckLogisticsPresenter createPresenter() {
        // The presenter receives this activity as its view, which is how results come back to
        // setCheckLogisticsData.
        return new CheckLogisticsPresenter(this, new CheckLogisticsModel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("查看物流");
        // The listener must be attached before autoRefresh below. Otherwise the automatic refresh
        // would not reach onRefresh and nothing would be requested.
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Trace entries arrive in one response, so loading further pages is turned off and only
        // pull-to-refresh remains.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new CheckLogisticsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Shown in place of the list whenever the adapter holds no entries.
        mAdapter.setEmptyView(R.layout.item_empty_no_logistics);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Callers should go through this method so the order id is present. Without the extra,
     * onRefresh asks for id -1.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CheckLogisticsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The id is read from the launching intent on every refresh, so repeated pulls always ask
        // for the same order.
        mPresenter.getCheckLogistics(getIntent().getIntExtra("id", -1));
    }

    @Override
    public void setCheckLogisticsData(CheckLogisticsBean data, int status) {
        // With no data, the refresh indicator is stopped and the header and list are left as they
        // were.
        if (ObjectUtils.isEmpty(data)) {
            mSmartRefreshLayout.finishRefresh();
            return;
        }
        // The header block is made visible only once data has arrived.
        mExpressInfoLayout.setVisibility(View.VISIBLE);
        // A missing express number or carrier name is shown as "暂无". The address has no such
        // fallback and is built by joining province, city, region and detail with no separators.
        mCourierNumber.setText(String.format("快递单号：%s", StringUtils.isEmpty(data.getExpress_no()) ? "暂无" : data.getExpress_no()));
        mLogisticsCompany.setText(String.format("物流公司：%s", StringUtils.isEmpty(data.getExpress_info().getExpName()) ? "暂无" : data.getExpress_info().getExpName()));
        mAddress.setText(String.format("收货地址：%s%s%s%s", data.getAddress().getArea().getProvince(), data.getAddress().getArea().getCity(), data.getAddress().getArea().getRegion(), data.getAddress().getDetail()));
        // The status received from the presenter is passed on unchanged together with the trace
        // entries.
        RecyclerViewDataUtil.setLoadDataResult(mSmartRefreshLayout, mAdapter, data.getExpress_info().getData(), status);
    }
}
