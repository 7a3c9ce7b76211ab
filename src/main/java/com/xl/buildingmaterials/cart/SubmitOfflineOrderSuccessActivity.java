/*
 * After an offline order is submitted, shows a success header with two actions above a two-column
 * grid of recommended goods that loads page by page. mPage holds the last page shown. A refresh
 * asks the presenter for page 1, and setRecommendGoodsList resets mPage to 1. Load-more asks for
 * mPage + 1, and addRecommendGoodsList advances mPage only when that page brought goods. The order
 * id arrives as the "id" extra set by start.
 */
package com.xl.buildingmaterials.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.cart.presenter.RecommendGoodsContract;
import com.xl.buildingmaterials.constant.AppConstant;
import com.xl.buildingmaterials.cart.presenter.RecommendGoodsModel;
import com.xl.buildingmaterials.cart.presenter.RecommendGoodsPresenter;
import com.xl.buildingmaterials.home.adapter.GoodsInfoAdapter;
import com.xl.buildingmaterials.mine.OrderDetailsActivity;
import com.xl.buildingmaterials.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitOfflineOrderSuccessActivity extends BaseActivity<RecommendGoodsContract.Presenter>
        implements RecommendGoodsContract.View, OnRefreshLoadMoreListener, View.OnClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private GoodsInfoAdapter mAdapter;
    /**
     * Example: after a refresh mPage is 1, so load-more asks for page 2 and a non-empty reply
     * makes mPage 2. An empty reply leaves it at 1, so the next load-more asks for page 2 again.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("提交成功");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new GoodsInfoAdapter(new ArrayList<>());
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(mAdapter);
        mAdapter.setHeaderView(generateHeaderView());
        // Loads the first page through the refresh path directly, without a pull gesture.
        onRefresh(refreshLayout);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected RecommendGoodsContract.Presenter createPresenter() {
        return new RecommendGoodsPresenter(this, new RecommendGoodsModel());
    }

    public View generateHeaderView() {
        // Inflated with the list as parent but not attached, so the adapter can add it as the
        // header with layout params that suit the list.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_order_success, recycleView, false);
        view.findViewById(R.id.tv_to_order).setOnClickListener(this);
        view.findViewById(R.id.tv_to_shopping).setOnClickListener(this);
        return view;
    }

    @Override
    public void setRecommendGoodsList(List<GoodsBean> list, boolean noMoreData) {
        mPage = 1;
        mAdapter.replaceData(list);
        // Closes the refresh at once as successful, with noMoreData telling the layout whether
        // more pages exist. Load-more is then switched back on.
        refreshLayout.finishRefresh(0, true, noMoreData);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void addRecommendGoodsList(List<GoodsBean> list, boolean noMoreData) {
        if (list != null && !list.isEmpty()) {
            mPage++;
            mAdapter.addData(list);
        }
        refreshLayout.finishLoadMore(0, true, noMoreData);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        mPresenter.getRecommendGoodsList(mPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        mPresenter.getRecommendGoodsList(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_order:
                // Closes this screen and opens the order's details, using 0 when no id extra was
                // given.
                finish();
                OrderDetailsActivity.start(this, getIntent().getIntExtra("id", 0));
                break;

            case R.id.tv_to_shopping:
                // Only a broadcast is sent here, and this screen does not finish itself.
                sendBroadcast(new Intent(AppConstant.GO_TO_HOME_ACTION));
                break;
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, SubmitOfflineOrderSuccessActivity.class);
        intent.putExtra("id", id);
        // The context argument is used only to build the intent, and the launch goes through
        // AppUtils.startActivity.
        AppUtils.startActivity(intent);
    }
}
