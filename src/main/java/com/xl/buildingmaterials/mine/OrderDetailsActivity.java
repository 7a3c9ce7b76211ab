/*
 * Shows the details of one order. Each time the screen resumes, it asks the presenter for the
 * order whose id came in the launch intent. The presenter then calls back with one of two results:
 * the order, which picks a status-specific fragment for the details container, or a failure, which
 * leaves the screen. The customer-service button also goes through the presenter. The presenter
 * hands back a phone number, and the user is asked to confirm before it is dialed.
 */
package com.xl.buildingmaterials.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.mine.presenter.OrderDetailsContract;
import com.xl.buildingmaterials.mine.presenter.OrderDetailsModel;
import com.xl.buildingmaterials.mine.presenter.OrderDetailsPresenter;
import com.xl.buildingmaterials.utils.AppUtils;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsContract.Presenter> implements OrderDetailsContract.View {
    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this,new OrderDetailsModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("订单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation. Returning from another screen therefore
        // reloads the order and swaps in the fragment for its current status.
        refreshData();
    }

    public void refreshData() {
        // A missing extra yields 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("id",0);
        mPresenter.requestOrderDetails(id);
    }
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment replaces the container's content only when one is given. The transaction is
        // committed either way, so an empty one commits no change.
        if (ObjectUtils.isNotEmpty(fragment)) {
            transaction.replace(R.id.rl_order_details, fragment);
        }
        transaction.commit();
    }
    /**
     * Stores the order id under "id", the same key refreshData reads back on every resume.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("id", id);
        AppUtils.startActivity(intent);
    }

    @Override
    public void requestOrderDetailsSuccess(OrderBean orderBean) {
        // Status ids 1 through 9 each map to exactly one fragment. Any other value adds nothing
        // and leaves on screen whatever fragment the previous load showed.
        switch (orderBean.getStatus_text_id()){
            case 1:
                //待付款
                addFragment(WaitPayOrderFragment.newInstance(orderBean));
                break;
            case 2:
                //待付款（上传凭证）
                addFragment(WaitPayOrderUploadPaymentVoucherFragment.newInstance(orderBean));
                break;
            case 3:
                //待发货
                addFragment(WaitSendOrderFragment.newInstance(orderBean));
                break;
            case 4:
                //待发货（上传凭证）
                addFragment(WaitSendOrderUploadPaymentVoucherFragment.newInstance(orderBean));
                break;
            case 5:
                //待收货
                addFragment(WaitReceiveOrderFragment.newInstance(orderBean));
                break;
            case 6:
                //待收货（上传凭证）
                addFragment(WaitReceivedOrderUploadPaymentVoucherFragment.newInstance(orderBean));
                break;
            case 7:
                //已完成
                addFragment(CompleteOrderFragment.newInstance(orderBean));
                break;
            case 8:
                //已完成（上传凭证）
                addFragment(CompleteOrderUploadPaymentVoucherFragment.newInstance(orderBean));
                break;
            case 9:
                //订单已取消
                addFragment(CancelOrderFragment.newInstance(orderBean));
                break;
        }
    }


    @Override
    public void requestOrderDetailsFailed() {
        // Leaving the screen on failure means a bad or missing id never shows an empty details
        // page.
        onBackPressed();
    }

    @Override
    public void setCustomService(String telephone) {
        // A null or empty number shows a retry toast instead of the confirmation dialog, so
        // nothing is dialed.
        if(StringUtils.isEmpty(telephone)){
            ToastUtils.showShort("获取客服电话失败，请重试");
        }else{
            MessageDialog.show(this,"是否拨打客服电话?",null,"确定","取消").setOnOkButtonClickListener((baseDialog, v) -> {
                PhoneUtils.dial(telephone);
                return false;
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_details;
    }

    /**
     * Only starts the request; the number comes back later through setCustomService.
     */
    @OnClick(R.id.mCustomService)
    public void onViewClicked() {
        mPresenter.getCustomService();
    }
}
