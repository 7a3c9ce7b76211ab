/*
 * Acts as the view of MyCollectionListContract. Pull and load-more gestures ask the presenter for
 * data, and its answer comes back through setMyCollectionList, which passes the rows and a page
 * state to RecyclerViewDataUtil to fill the adapter and end the refresh. Cancelling goes from the
 * dialog to the presenter and returns through cancelCollectionSuccess, which restarts the refresh
 * cycle. The listener and adapter must be in place before the first autoRefresh fires.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.MyCollectionListBean;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.mine.adapter.MyCollectionAdapter;
import com.xl.buildingmaterials.mine.presenter.MyCollectionListContract;
import com.xl.buildingmaterials.mine.presenter.MyCollectionListModel;
import com.xl.buildingmaterials.mine.presenter.MyCollectionListPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

/**
 * Lists the collected goods with pull-to-refresh and load-more. Tapping a goods opens its details;
 * its 取消收藏 button cancels the collection after a confirmation, then page 1 is reloaded.
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionListContract.Presenter> implements MyCollectionListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in onCreate and shared by the click handlers and the data callbacks, which rely on
     * it already existing.
     */
    private MyCollectionAdapter mAdapter;

    @Override
    protected MyCollectionListContract.Presenter createPresenter() {
        return new MyCollectionListPresenter(this, new MyCollectionListModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的收藏");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new MyCollectionAdapter();
        // A tap reads the goods id from the row at that position and opens its details.
        mAdapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailsActivity.start(this, mAdapter.getItem(position).getId()));
        // Child clicks are reported only for registered ids, so without this the cancel button
        // would not reach the listener below.
        mAdapter.addChildClickViewIds(R.id.tv_cancel_collection);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> showCancelCollectionDialog(mAdapter.getItem(position)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // This fires onRefresh for the first load, after the listener and adapter are in place.
        mSmartRefreshLayout.autoRefresh();
    }

    private void showCancelCollectionDialog(MyCollectionListBean item) {
        MessageDialog.show(this, "是否取消收藏？", null, "确认", "取消").setOnOkButtonClickListener((dialog, v) -> {
            // item was captured when the dialog opened, so the id sent belongs to the row the user
            // tapped.
            mPresenter.cancelCollection(item.getId());
            return false;
        });
    }

    @Override
    public void setMyCollectionList(List<MyCollectionListBean> data, int pageState) {
        // pageState is passed through unchanged; RecyclerViewDataUtil decides whether it means
        // replace, append or failure.
        RecyclerViewDataUtil.setLoadDataResult(mSmartRefreshLayout, mAdapter, data, pageState);
    }

    @Override
    public void cancelCollectionSuccess() {
        ToastUtils.showShort("已取消收藏");
        // Page 1 is reloaded through the refresh layout (which also clears "no more data"), so
        // the cancelled goods leaves the list.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true marks a refresh and false a load-more, matching the two gestures of the layout.
        mPresenter.requestData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.requestData(false);
    }
}
