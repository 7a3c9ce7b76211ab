/*
 * Shows a paged list of invoiced items with pull-to-refresh and load-more. Refresh asks the
 * presenter for the first page with requestData(true), and load-more asks for the next with
 * requestData(false). Either answer comes back through setInvoicedList, which hands the list,
 * adapter and refresh layout to RecyclerViewDataUtil. Tapping a row opens the logistics screen for
 * that row's express number and invoice.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.InvoicedListBean;
import com.xl.buildingmaterials.mine.adapter.InvoicedListAdapter;
import com.xl.buildingmaterials.mine.presenter.InvoicedListContract;
import com.xl.buildingmaterials.mine.presenter.InvoicedListModel;
import com.xl.buildingmaterials.mine.presenter.InvoicedListPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

public class InvoicedActivity extends BaseActivity<InvoicedListContract.Presenter> implements InvoicedListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in onCreate before the first refresh is triggered, because the item click listener
     * and setInvoicedList both read it.
     */
    private InvoicedListAdapter mAdapter;
    @Override
    protected InvoicedListContract.Presenter createPresenter() {
        return new InvoicedListPresenter(this, new InvoicedListModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invoiced;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("已开发票商品");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter =  new InvoicedListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // autoRefresh fires onRefresh through the listener set a few lines above, so the first
        // page loads without a user gesture; the listener has to be in place before this call.
        mSmartRefreshLayout.autoRefresh();
        // The tapped row is read back from the adapter by position, so the express number and
        // invoice passed on are those of the item currently shown at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> InvoicedLogisticsActivity.start(this
                , mAdapter.getItem(position).getExpress_no(), mAdapter.getItem(position).getInvoice()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.requestData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.requestData(false);
    }

    @Override
    public void setInvoicedList(List<InvoicedListBean> invoicedList, int status) {
        // Both refresh and load-more results land here. The status code is what lets the util tell
        // a first page from a later one.
        RecyclerViewDataUtil.setLoadDataResult(mSmartRefreshLayout, mAdapter, invoicedList, status);
    }
}
