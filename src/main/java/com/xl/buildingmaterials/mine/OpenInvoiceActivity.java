/*
 * Acts as the view of OpenInvoiceListContract and as the adapter's selection listener. A refresh
 * asks the presenter for the list, which returns through setOpenInvoiceList and resets the bottom
 * bar. Tick changes in the adapter come back through onGoodsCheckedChanged to update the total and
 * the check-all box. Submitting collects the ticked ids and sends them to the presenter; on
 * success the screen moves on to InvoicedActivity.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopeer.shadow.ShadowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.OpenInvoiceListBean;
import com.xl.buildingmaterials.mine.adapter.OpenInvoiceAdapter;
import com.xl.buildingmaterials.mine.presenter.OpenInvoiceListContract;
import com.xl.buildingmaterials.mine.presenter.OpenInvoiceListModel;
import com.xl.buildingmaterials.mine.presenter.OpenInvoiceListPresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

/**
 * Lists the orders that can still be invoiced. The user ticks orders (or all of them), sees their
 * total, and submits the ticked ids; on success the issued invoices are shown.
 */
public class OpenInvoiceActivity extends BaseActivity<OpenInvoiceListContract.Presenter> implements OpenInvoiceListContract.View, OpenInvoiceAdapter.ShoppingCartListener, OnRefreshListener {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.sv_bottom)
    ShadowView svBottom;

    private OpenInvoiceAdapter mAdapter;

    @Override
    protected OpenInvoiceListContract.Presenter createPresenter() {
        return new OpenInvoiceListPresenter(this, new OpenInvoiceListModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("申请开票");
        // The list is not paged, so there is nothing to load more.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // The activity is passed as the adapter's ShoppingCartListener, so tick changes reported
        // by the adapter land in onGoodsCheckedChanged.
        mAdapter = new OpenInvoiceAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.cb_check_all, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check_all:
                mAdapter.checkAll();
                break;
            case R.id.bt_pay:
                List<OpenInvoiceListBean> checkedList = mAdapter.getCheckedGoods();
                // With nothing ticked no request is sent; the user only sees the toast.
                if (checkedList.isEmpty()) {
                    ToastUtils.showShort("请选择订单");
                    return;
                }
                // The ticked order ids go out as one comma-separated string, e.g. "3,7".
                StringBuilder ids = new StringBuilder();
                for (OpenInvoiceListBean bean : checkedList) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(bean.getId());
                }
                // The joined string is the only argument. For example, ticking orders 12 and 5 in
                // that list order sends "12,5".
                mPresenter.submitOpenInvoice(ids.toString());
                break;
        }
    }

    @Override
    public void onGoodsCheckedChanged(double totalPrice, boolean isAllChecked) {
        // The total is shown with two decimals: 12.5 becomes "12.50" and 3.456 becomes "3.46".
        tvOrderMoney.setText(String.format("%.2f", totalPrice));
        // setChecked does not fire the click handler bound with OnClick, so syncing the box here
        // does not call checkAll again.
        cbCheckAll.setChecked(isAllChecked);
    }

    @Override
    public void setOpenInvoiceList(List<OpenInvoiceListBean> data, int pageState) {
        RecyclerViewDataUtil.setLoadDataResult(mSmartRefreshLayout, mAdapter, data, pageState);
        // Only pageState 1 resets the bar; other states leave the count, total and ticks as they
        // were.
        if (pageState == 1) {
            // Fresh orders come unticked, so the bar starts again from nothing ticked. A failed
            // load keeps the old list and its ticks.
            svBottom.setVisibility(mAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            // The count is the size of the adapter's data after the result was applied, so five
            // orders show 共5个订单.
            tvTotalNum.setText(String.format("共%s个订单", mAdapter.getData().size()));
            cbCheckAll.setChecked(false);
            tvOrderMoney.setText("0.00");
        }
    }

    @Override
    public void submitOpenInvoiceSuccess() {
        ToastUtils.showShort("提交成功");
        // finish removes this screen, so going back from the invoice screen skips this list.
        AppUtils.startActivity(InvoicedActivity.class);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each refresh requests the full list; the result arrives in setOpenInvoiceList.
        mPresenter.getOpenInvoiceList();
    }
}
