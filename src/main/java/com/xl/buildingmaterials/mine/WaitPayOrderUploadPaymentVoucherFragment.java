/*
 * Shows a read-only detail screen for an unpaid order, with actions to cancel, to preview the
 * contract or payment-voucher images, and to open the offline payment screen for uploading a
 * voucher. newInstance stores the OrderBean under "order", and initView reads it back and fills
 * every row. The click handler and the cancel dialog use that same bean afterward. Besides the
 * usual amounts, it shows the remaining offline balance and turns the upload and voucher buttons
 * on or off from the bean. Cancellation runs through the presenter, which calls back
 * cancelOrderSuccess.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.cart.OfflinePayActivity;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.mine.adapter.OrderGoodsAdapter;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderContract;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderModel;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderPresenter;
import com.xl.buildingmaterials.view.MyEditView;

public class WaitPayOrderUploadPaymentVoucherFragment extends BaseFragment<WaitPayOrderContract.Presenter> implements WaitPayOrderContract.View {

    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.tv_order_no)
    AppCompatTextView mOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_shipp_text)
    TextView tvShippText;
    @BindView(R.id.tv_check_logistics)
    TextView tvCheckLogistics;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_order_text)
    TextView tvOrderText;
    @BindView(R.id.mev_create_time)
    MyEditView mevCreateTime;
    @BindView(R.id.mev_remark)
    MyEditView mevRemark;
    @BindView(R.id.tv_money_text)
    TextView tvMoneyText;
    @BindView(R.id.mev_goods_total_amount)
    MyEditView mevGoodsTotalAmount;
    @BindView(R.id.mev_freight)
    MyEditView mevFreight;
    @BindView(R.id.mev_Surplus_tail)
    MyEditView mevSurplusTail;
    @BindView(R.id.mev_coupon)
    MyEditView mevCoupon;
    @BindView(R.id.mev_need_payment)
    MyEditView mevNeedPayment;
    @BindView(R.id.mContract)
    AppCompatTextView mContract;
    /**
     * initView sets the visibility of this view and of mPaymentVoucher from the bean. A hidden
     * view takes no taps, so onViewClicked only sees these IDs when the matching data exists.
     */
    @BindView(R.id.mUploadPayment)
    AppCompatTextView mUploadPayment;
    @BindView(R.id.mPaymentVoucher)
    AppCompatTextView mPaymentVoucher;

    /**
     * Set once in initView and read by each click path and by the cancel dialog.
     */
    private OrderBean orderBean;
    private OrderGoodsAdapter goodsAdapter;

    /**
     * Builds the fragment with the order in its arguments. initView reads the order from there, so
     * a fragment created any other way has no order to show.
     */
    public static WaitPayOrderUploadPaymentVoucherFragment newInstance(OrderBean item) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("order", item);
        final WaitPayOrderUploadPaymentVoucherFragment fragment = new WaitPayOrderUploadPaymentVoucherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_wait_pay_order_upload_payment_voucher;
    }

    @Override
    protected void initView(View rootView) {
        orderBean = (OrderBean) getArguments().getSerializable("order");

        goodsAdapter = new OrderGoodsAdapter();
        // Opens the tapped goods row's detail page by its goods_id.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailsActivity.start(getContext(),goodsAdapter.getItem(position).getGoods_id()));
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(orderBean.getOrdergoods());

        mOrderNo.setText(String.format("#%s",orderBean.getOrder_no()));
        tvOrderStatus.setText(String.format("状态：%s",orderBean.getStatus_text()));

        tvUserName.setText(String.format("%s  %s",orderBean.getAddress().getName(),orderBean.getAddress().getPhone()));
        tvAddressInfo.setText(String.format("%s%s%s%s",orderBean.getAddress().getArea().getProvince(),orderBean.getAddress().getArea().getCity(),orderBean.getAddress().getArea().getRegion(),orderBean.getAddress().getDetail()));

        mevCreateTime.setText(orderBean.getCreatetime_text());
        // A null or empty note shows a fixed placeholder.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());

        // The goods amount is total_price minus express_price: a total of 300 with 30 freight
        // shows 270. The remaining-balance row shows offline_balance_amount as stored, and the
        // payable row shows pay_price without recomputing it from the other rows.
        mevGoodsTotalAmount.setText(String.format("￥%s",orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s",orderBean.getExpress_price()));
        mevCoupon.setText(String.format("-￥%s",orderBean.getCoupon_money()));
        mevSurplusTail.setText(String.format("￥%s",orderBean.getOffline_balance_amount()));
        mevNeedPayment.setText(String.format("￥%s",orderBean.getPay_price()));

        // Each action view is hidden when there is nothing to act on. The contract link needs at
        // least one credential image, upload needs the bean's upload flag set, and the voucher
        // link needs a non-empty payment list.
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
        mUploadPayment.setVisibility(orderBean.isCan_upload_payment_voucher_boole() ? View.VISIBLE : View.GONE);
        mPaymentVoucher.setVisibility(orderBean.getPaymentList().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected WaitPayOrderPresenter createPresenter() {
        return new WaitPayOrderPresenter(this, new WaitPayOrderModel());
    }

    @OnClick({R.id.mCancelOrder, R.id.mContract, R.id.mPaymentVoucher, R.id.mUploadPayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancelOrder:
                showCancelMessageDialog();
                break;
            case R.id.mContract:
                // Both preview cases open the same full-screen image viewer at the first image,
                // with drag-to-close on and no download button. They differ only in which list
                // they pass.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getCredentials())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            case R.id.mPaymentVoucher:
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getPaymentList())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            case R.id.mUploadPayment:
                // Starts the offline payment screen for this order id. Unlike the online pay path
                // in the other unpaid-order fragment, the hosting activity stays open.
                OfflinePayActivity.start(getContext(),orderBean.getId(),false);
                break;
        }
    }

    private void showCancelMessageDialog(){
        // The confirm button sends this order's id to the presenter's cancelOrder. The cast
        // requires the fragment to be hosted by an AppCompatActivity.
        MessageDialog.show((AppCompatActivity) getContext(), "是否取消订单？", null, "确认", "取消")
                .setOnOkButtonClickListener((dialog, v) -> {
                    mPresenter.cancelOrder(orderBean.getId());
                    return false;
                });
    }

    @Override
    public void cancelOrderSuccess() {
        // Presenter callback after a successful cancel: shows a toast and closes the hosting
        // activity.
        ToastUtils.showShort("取消订单成功");
        ActivityUtils.finishActivity(getActivity());
    }

    @Override
    public void cancelCancelOrderSuccess() {

    }
}
