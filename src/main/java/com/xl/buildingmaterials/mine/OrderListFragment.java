/*
 * Shows a pageable list of orders filtered by a status code and turns the buttons on each order
 * row into actions. The status comes from the fragment arguments set by newInstance and is passed
 * on every presenter request. Refresh, load-more, resume and each successful action all go through
 * mPresenter.requestData, and results come back through setOrderList. Cancel, revoke-cancel and
 * confirm-receipt first ask for confirmation in a dialog and then call the presenter, whose
 * success callbacks toast and reload with the refresh flag. The pay, voucher-upload, evaluation
 * and invoice buttons open other screens directly.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.cart.OfflinePayActivity;
import com.xl.buildingmaterials.cart.OnlinePayActivity;
import com.xl.buildingmaterials.mine.adapter.OrderListAdapter;
import com.xl.buildingmaterials.mine.presenter.OrderListContract;
import com.xl.buildingmaterials.mine.presenter.OrderListModel;
import com.xl.buildingmaterials.mine.presenter.OrderListPresenter;
import com.xl.buildingmaterials.utils.RecyclerViewDataUtil;

import java.util.List;

public class OrderListFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private int status;

    /**
     * Stores status in the arguments Bundle under "status". The fragment must be created through
     * here, because initView reads that key back from getArguments().
     */
    public static OrderListFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order_list;
    }

    private OrderListAdapter mAdapter;

    @Override
    protected void initView(View view) {
        status = getArguments().getInt("status");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new OrderListAdapter();
        // Only views registered here reach the child-click listener. A new button in the row
        // layout must be added both to this list and to the switch in onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.tv_cancel_order, R.id.tv_cancel_cancel_order, R.id.tv_pay_order,
                R.id.tv_upload_payment_voucher, R.id.tv_upload_tail_voucher, R.id.tv_confirm_received, R.id.tv_to_evaluation,
                R.id.mApplyInvoice);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> onItemChildClick(adapter, view1, position));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        // The adapter shows this layout while it holds no orders.
        mAdapter.setEmptyView(R.layout.layout_order_list_empty);
    }

    /**
     * position indexes the adapter's current data, so item is the order whose row was tapped. The
     * dialog lambdas capture it and use it when OK is pressed, rather than reading the list again.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean item = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_confirm_received:
                MessageDialog.show((AppCompatActivity) getContext(), "是否确认收货？", null, "确认", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.confirmReceived(item);
                    return false;
                });
                break;
            case R.id.tv_pay_order:
                // Online payment starts with the order id and the pay price converted to a string,
                // tagged with FROM_ORDER as its source.
                OnlinePayActivity.start(getContext(), OnlinePayActivity.FROM_ORDER, item.getId(), String.valueOf(item.getPay_price()));
                break;
            case R.id.tv_upload_payment_voucher:
                // The boolean picks the voucher kind: false here for the payment voucher, and true
                // in the next case for the tail voucher.
                OfflinePayActivity.start(getContext(), item.getId(), false);
                break;
            case R.id.tv_upload_tail_voucher:
                OfflinePayActivity.start(getContext(), item.getId(), true);
                break;
            case R.id.tv_cancel_cancel_order:
                MessageDialog.show((AppCompatActivity) getContext(), "是否撤销取消订单申请？", null, "确认", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.cancelCancelOrder(item.getId());
                    return false;
                });
                break;
            case R.id.tv_to_evaluation:
                // Passes this order's goods list to the screen that lets each of those goods be
                // evaluated separately.
                ToBeEvaluatedListActivity.start(getContext(), item.getOrdergoods());
                break;
            case R.id.tv_cancel_order:
                MessageDialog.show((AppCompatActivity) getContext(), "是否申请取消订单？", null, "确认", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.cancelOrder(item.getId());
                    return false;
                });
                break;
            case R.id.mApplyInvoice:
                // Opens the invoice screen without passing the tapped order.
                ActivityUtils.startActivity(OpenInvoiceActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no rows yet, autoRefresh plays the pull animation and ends up in onRefresh. Once
        // rows exist, the list is reloaded quietly, so returning from a pay or voucher screen
        // updates order states without a spinner.
        if (mAdapter.getData().size() == 0) {
            refreshLayout.autoRefresh();
        } else {
            mPresenter.requestData(true, status);
        }
    }

    @Override
    protected OrderListContract.Presenter createPresenter() {
        return new OrderListPresenter(this, new OrderListModel());
    }

    @Override
    public void setOrderList(List<OrderBean> orderBeans, int pageState) {
        // The presenter's state code is handed through with the list.
        RecyclerViewDataUtil.setLoadDataResult(refreshLayout, mAdapter, orderBeans, pageState);
    }

    /**
     * Each success callback reloads with the refresh flag so the changed order shows its new
     * state.
     */
    @Override
    public void confirmReceivedSuccess(OrderBean item) {
        ToastUtils.showShort("确认收货成功");
        mPresenter.requestData(true, status);
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtils.showShort("提交成功，等待后台审核~");
        mPresenter.requestData(true, status);
    }

    @Override
    public void cancelCancelOrderSuccess() {
        ToastUtils.showShort("撤销申请成功");
        mPresenter.requestData(true, status);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page. onRefresh passes true, which is the same flag used after
        // actions and on resume.
        mPresenter.requestData(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestData(true, status);
    }
}
