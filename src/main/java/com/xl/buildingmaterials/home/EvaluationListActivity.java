/*
 * Shows one product's reviews page by page, filtered by a tag chosen from a row of labels. At
 * creation the product id is read from the "id" extra and only the tag list is requested. When the
 * tags arrive they fill the labels and start a refresh. Each refresh or load-more then asks the
 * presenter for a page using the current tag id. Pages come back through setEvaluationList, which
 * hands the page and its status to a shared helper that updates both the adapter and the refresh
 * layout. A refresh made while no labels exist requests the tags again instead of reviews.
 */
package com.xl.buildingmaterials.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;
import com.xl.buildingmaterials.home.adapter.EvaluationListAdapter;
import com.xl.buildingmaterials.home.presenter.EvaluationListContract;
import com.xl.buildingmaterials.home.presenter.EvaluationListModel;
import com.xl.buildingmaterials.home.presenter.EvaluationListPresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

public class EvaluationListActivity extends BaseActivity<EvaluationListContract.Presenter> implements EvaluationListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mLabelsView)
    LabelsView mLabelsView;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private EvaluationListAdapter mAdapter;
    /**
     * Tag id of the selected label, sent with every page request; it stays null until a label is
     * selected.
     */
    private String commentTagIds;
    /**
     * Product id from the "id" extra, 0 when the extra is missing, passed unchanged to every
     * presenter call.
     */
    private int goodsId;

    @Override
    protected int getContentView() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected EvaluationListPresenter createPresenter() {
        return new EvaluationListPresenter(this, new EvaluationListModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("评价列表");
        goodsId = getIntent().getIntExtra("id", 0);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new EvaluationListAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mLabelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Each newly selected label reloads the list from page 1 using the tag id from
                // the label's bound bean; the label losing the selection changes nothing.
                if (isSelect) {
                    EvaluationTagListBean tagListBean = (EvaluationTagListBean) data;
                    commentTagIds = tagListBean.getId();
                    mSmartRefreshLayout.autoRefresh();
                }
            }
        });
        // Reviews are not requested here; the first page follows from the autoRefresh in
        // setEvaluationTagList once the tags arrive.
        mPresenter.getEvaluationTagList(goodsId);
    }

    /**
     * Opens the list for one product by putting its id in the "id" extra that onCreate reads.
     */
    public static void start(Context context, int goodsId) {
        Intent intent = new Intent(context, EvaluationListActivity.class);
        intent.putExtra("id", goodsId);
        AppUtils.startActivity(intent);
    }

    @Override
    public void setEvaluationList(List<EvaluationListBean> list, int pageStatus) {
        // Layout, adapter, page and the presenter's pageStatus go to the helper together, so list
        // contents and refresh state change in one call.
        RecyclerViewDataUtil.setLoadDataResult(mSmartRefreshLayout, mAdapter, list, pageStatus);
    }

    @Override
    public void setEvaluationTagList(List<EvaluationTagListBean> list) {
        // Each label shows its bean's name_text, while the bean itself stays as the label's data;
        // the select listener casts it back to read the id.
        mLabelsView.setLabels(list, (label, position, data) -> data.getName_text());
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page, with the same product and tag as the last refresh.
        mPresenter.requestData(false, goodsId,commentTagIds);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no labels yet, a pull refresh retries the tag request; when the tags arrive,
        // setEvaluationTagList refreshes again and loads reviews.
        if (mLabelsView.getLabels().size() == 0) {
            mPresenter.getEvaluationTagList(getIntent().getIntExtra("id", 0));
        } else {
            // true restarts paging from the first page for the current tag.
            mPresenter.requestData(true, goodsId,commentTagIds);
        }
    }
}
