/*
 * Shows a payment-success header, with the pay type and amount from the launch intent, above a
 * two-column grid of recommended goods loaded page by page through the presenter. onRefresh loads
 * page 1, and onLoadMore asks for the page after mPage. The presenter answers with
 * setRecommendGoodsList for page 1 or addRecommendGoodsList for later pages. Both end the refresh
 * layout's animation, and they keep mPage in step with what the list holds.
 */
package com.xl.buildingmaterials.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public class PayResultActivity extends BaseActivity<RecommendGoodsContract.Presenter> implements RecommendGoodsContract.View, View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page loaded into the list. Each refresh result resets it to 1, and it advances only
     * when a later page brings items.
     */
    private int mPage = 1;

    private GoodsInfoAdapter mAdapter;
    private TextView tv_pay_money;
    private TextView tv_pay_type;

    @Override
    protected RecommendGoodsContract.Presenter createPresenter() {
        return new RecommendGoodsPresenter(this, new RecommendGoodsModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("支付成功");
        refreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter = new GoodsInfoAdapter(new ArrayList<>());
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(mAdapter);
        // The header must be built before the next lines, because generateHeaderView is what
        // assigns tv_pay_type and tv_pay_money.
        mAdapter.setHeaderView(generateHeaderView());

        tv_pay_type.setText(getIntent().getStringExtra("type"));
        tv_pay_money.setText(String.format("¥%s", getIntent().getStringExtra("money")));

        // Starts the first page load at once, without waiting for a pull.
        onRefresh(refreshLayout);
    }

    public View generateHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pay_success, recycleView, false);

        tv_pay_type = view.findViewById(R.id.tv_pay_type);
        tv_pay_money = view.findViewById(R.id.tv_pay_money);

        view.findViewById(R.id.tv_to_order).setOnClickListener(this);
        view.findViewById(R.id.tv_to_shopping).setOnClickListener(this);
        return view;
    }

    public static void start(Context context, int id, String type, String money) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        AppUtils.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_order:
                finish();
                // finish comes before the details screen is started; the order id defaults to 0
                // when the extra is missing.
                OrderDetailsActivity.start(this, getIntent().getIntExtra("id", 0));
                break;
            case R.id.tv_to_shopping:
                // Only sends the broadcast; this screen does not finish itself here.
                sendBroadcast(new Intent(AppConstant.GO_TO_HOME_ACTION));
                break;
        }
    }

    @Override
    public void setRecommendGoodsList(List<GoodsBean> list, boolean noMoreData) {
        mPage = 1;
        mAdapter.replaceData(list);
        // The third argument tells the layout whether more pages exist, and load more is switched
        // back on for the next pull.
        refreshLayout.finishRefresh(0, true, noMoreData);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void addRecommendGoodsList(List<GoodsBean> list, boolean noMoreData) {
        // Example: after a refresh mPage is 1, so load more asks for page 2, and a non-empty
        // answer sets mPage to 2. An empty or null answer keeps it at 1, so the next load more
        // asks for page 2 again.
        if (list != null && !list.isEmpty()) {
            mPage += 1;
            mAdapter.addData(list);
        }
        refreshLayout.finishLoadMore(0, true, noMoreData);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getRecommendGoodsList(mPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getRecommendGoodsList(1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_result;
    }
}
