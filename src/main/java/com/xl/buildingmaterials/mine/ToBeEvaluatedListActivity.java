/*
 * Lists the goods of one order for evaluation, using a list passed in the launch intent. It has no
 * presenter, and pull-to-refresh and load-more are both turned off. Tapping an item's evaluation
 * button records that item's id and opens the evaluation screen. When that screen returns
 * RESULT_OK, the recorded item is marked as no longer commentable and the list is redrawn.
 */
package com.xl.buildingmaterials.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.bean.OrderGoodsBean;
import com.xl.buildingmaterials.mine.adapter.ToBeEvaluatedListAdapter;
import com.xl.buildingmaterials.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class ToBeEvaluatedListActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_to_be_evaluated_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private ToBeEvaluatedListAdapter mAdapter;
    private List<OrderGoodsBean> orderGoodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("评价");
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new ToBeEvaluatedListAdapter();
        mAdapter.addChildClickViewIds(R.id.tv_to_evaluation);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Requires the extras written by start, which is a Serializable list under the key "list".
        orderGoodsList = (List<OrderGoodsBean>) getIntent().getExtras().getSerializable("list");
        mAdapter.setNewInstance(orderGoodsList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Only the first item whose id equals commentId is
        // updated, so with duplicate ids the later items stay commentable.
        if (resultCode == RESULT_OK) {
            // Mark the just-evaluated goods as no longer commentable
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == commentId) {
                    mAdapter.getData().get(i).setCan_comment_boole(false);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the id of the item most recently sent to evaluation. It stays 0 until an item is
     * tapped, so an OK result before that matches only an item whose id is 0.
     */
    private int commentId;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        commentId = mAdapter.getItem(position).getId();
        OrderEvaluateActivity.start(this, mAdapter.getItem(position).getId());
    }

    /**
     * The list is cast to Serializable, so the caller's List implementation must be serializable
     * for putSerializable to accept it.
     */
    public static void start(Context context, List<OrderGoodsBean> orderGoodsList) {
        Intent intent = new Intent(context, ToBeEvaluatedListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) orderGoodsList);
        intent.putExtras(bundle);
        AppUtils.startActivity(intent);
    }
}
