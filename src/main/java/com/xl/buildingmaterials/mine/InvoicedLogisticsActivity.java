/*
 * Shows courier tracking for one invoice, using the express number and invoice bean that start
 * puts into the intent extras. Each refresh asks the presenter for logistics by that number, with
 * no page argument, and load-more is switched off. The answer comes back to setCheckLogisticsData.
 * That method reveals the header with the courier number, company and address, then hands the
 * tracking entries to RecyclerViewDataUtil.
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
import com.xl.buildingmaterials.bean.InvoicedListBean;
import com.xl.buildingmaterials.bean.InvoicedLogisticsBean;
import com.xl.buildingmaterials.mine.adapter.InvoicedLogisticsAdapter;
import com.xl.buildingmaterials.mine.presenter.InvoicedLogisticsContract;
import com.xl.buildingmaterials.mine.presenter.InvoicedLogisticsModel;
import com.xl.buildingmaterials.mine.presenter.InvoicedLogisticsPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

public class InvoicedLogisticsActivity extends BaseActivity<InvoicedLogisticsContract.Presenter> implements InvoicedLogisticsContract.View, OnRefreshListener {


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

    private InvoicedLogisticsAdapter mAdapter;
    /**
     * Read from the "expressNo" extra, sent unchanged on every refresh, and shown in the header,
     * with a placeholder when it is empty.
     */
    private String expressNo;
    /**
     * Read from the "bean" extra and used only to build the address line.
     */
    private InvoicedListBean.InvoiceBean invoiceBean;
    @Override
    protected InvoicedLogisticsContract.Presenter createPresenter() {
        return new InvoicedLogisticsPresenter(this, new InvoicedLogisticsModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_logistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("查看物流");
        // Expects to be launched through start, which writes both the "expressNo" and "bean" keys
        // into the extras bundle.
        expressNo = getIntent().getExtras().getString("expressNo");
        invoiceBean = (InvoicedListBean.InvoiceBean) getIntent().getExtras().getSerializable("bean");

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new InvoicedLogisticsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The empty layout appears whenever the adapter holds no tracking entries.
        mAdapter.setEmptyView(R.layout.item_empty_no_logistics);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCheckLogistics(expressNo);
    }

    /**
     * Packs the number and the invoice under the same keys that onCreate reads; the invoice
     * travels as a Serializable in the bundle.
     */
    public static void start(Context context, String expressNo, InvoicedListBean.InvoiceBean invoiceBean){
        Intent intent = new Intent(context, InvoicedLogisticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("expressNo", expressNo);
        bundle.putSerializable("bean", invoiceBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setCheckLogisticsData(InvoicedLogisticsBean logisticsBean, int status) {
        // Refresh is finished before the emptiness check, so the spinner stops even when no data
        // came back.
        mSmartRefreshLayout.finishRefresh();
        // With an empty bean, the header and list are left as they were; the header only becomes
        // visible after a non-empty answer.
        if(ObjectUtils.isNotEmpty(logisticsBean)){
            mExpressInfoLayout.setVisibility(View.VISIBLE);
            mCourierNumber.setText(String.format("快递单号：%s", StringUtils.isEmpty(expressNo) ? "暂无" : expressNo));
            mLogisticsCompany.setText(String.format("物流公司：%s", !StringUtils.isEmpty(logisticsBean.getExpName()) ? logisticsBean.getExpName() : "暂无"));
            // Address and detail are joined with no separator, so address "A" with detail "B"
            // shows as "AB" after the label.
            mAddress.setText(String.format("收货地址：%s%s", invoiceBean.getAddress(), invoiceBean.getDetail()));
            RecyclerViewDataUtil.setLoadDataResult(mSmartRefreshLayout, mAdapter, logisticsBean.getData(), status);
        }
    }



}
