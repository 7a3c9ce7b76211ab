/*
 * Shows a paged list of message prompts with pull-to-refresh and load-more. Refresh calls
 * requestData(true) and load-more calls requestData(false). The presenter answers through
 * setMessagePromptList, which passes the list, adapter and layout to RecyclerViewDataUtil.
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
import com.xl.buildingmaterials.bean.MessagePromptListBean;
import com.xl.buildingmaterials.mine.adapter.MessagePromptAdapter;
import com.xl.buildingmaterials.mine.presenter.MessagePromptListContract;
import com.xl.buildingmaterials.mine.presenter.MessagePromptListModel;
import com.xl.buildingmaterials.mine.presenter.MessagePromptListPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

public class MessagePromptActivity extends BaseActivity<MessagePromptListContract.Presenter> implements MessagePromptListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Has the same name as the callback parameter of onRefresh and onLoadMore, so inside those two
     * methods the parameter shadows this field.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MessagePromptAdapter mAdapter;

    @Override
    protected MessagePromptListContract.Presenter createPresenter() {
        return new MessagePromptListPresenter(this, new MessagePromptListModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("消息提示");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new MessagePromptAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        // autoRefresh fires onRefresh through the listener set above, which loads the first page
        // when the screen opens.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setMessagePromptList(List<MessagePromptListBean> messagePromptList, int status) {
        // Refresh and load-more results both arrive here. The status code is what distinguishes
        // them.
        RecyclerViewDataUtil.setLoadDataResult(refreshLayout, mAdapter, messagePromptList, status);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.requestData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.requestData(true);
    }
}
