/*
 * Shows one order's details from an OrderBean passed in the fragment arguments. initView fills the
 * goods list, address, order time, note and amounts, and shows or hides five action buttons using
 * flags and lists on the bean. Taps come through onViewClicked, which opens the offline payment
 * screen, previews contract or voucher images, or asks for confirmation before the presenter sends
 * or withdraws a cancel request. The presenter reports back through cancelOrderSuccess or
 * cancelCancelOrderSuccess, and both tell the host OrderDetailsActivity to reload.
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

public class WaitSendOrderUploadPaymentVoucherFragment extends BaseFragment<WaitPayOrderContract.Presenter> implements WaitPayOrderContract.View {


    /**
     * Bound fields are package-visible because the binding class in this package assigns them
     * directly; making any of them private would break that assignment.
     */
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
    @BindView(R.id.mev_need_payment)
    MyEditView mevNeedPayment;
    @BindView(R.id.mev_coupon)
    MyEditView mevCoupon;
    /**
     * Filled in initView with the order's offline balance amount.
     */
    @BindView(R.id.mev_Surplus_tail)
    MyEditView mevSurplusTail;
    @BindView(R.id.mUploadPayment)
    AppCompatTextView mUploadPayment;
    @BindView(R.id.mContract)
    AppCompatTextView mContract;
    @BindView(R.id.mPaymentVoucher)
    AppCompatTextView mPaymentVoucher;
    @BindView(R.id.mCancelOrder)
    AppCompatTextView mCancelOrder;
    @BindView(R.id.mCancelCancelOrder)
    AppCompatTextView mCancelCancelOrder;
    /**
     * Read from the arguments in initView and used by every click handler for the order id.
     */
    private OrderBean orderBean;
    private OrderGoodsAdapter goodsAdapter;
    /**
     * The host activity, cast in initView; both success callbacks call refreshData on it.
     */
    private OrderDetailsActivity mActivity;

    /**
     * Create the fragment only through this method. initView reads the order back under the same
     * "order" key, and a fragment built without arguments fails there with a NullPointerException.
     */
    public static WaitSendOrderUploadPaymentVoucherFragment newInstance(OrderBean orderBean) {
        Bundle args = new Bundle();
        args.putSerializable("order", orderBean);
        WaitSendOrderUploadPaymentVoucherFragment fragment = new WaitSendOrderUploadPaymentVoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // OrderDetailsActivity.
        mActivity = (OrderDetailsActivity) getActivity();
        orderBean = (OrderBean) getArguments().getSerializable("order");
        goodsAdapter = new OrderGoodsAdapter();
        // A tapped row opens the goods detail page for that row's goods id.
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> GoodsDetailsActivity.start(getContext(), goodsAdapter.getItem(position).getGoods_id()));
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(orderBean.getOrdergoods());
        // The order number gets a leading #, so order number 123 appears as #123.
        mOrderNo.setText(String.format("#%s", orderBean.getOrder_no()));
        //配送信息
        tvOrderStatus.setText(String.format("状态：%s", orderBean.getStatus_text()));
        // Name and phone are separated by two spaces.
        tvUserName.setText(String.format("%s  %s", orderBean.getAddress().getName(), orderBean.getAddress().getPhone()));
        // Province, city, region and detail address are joined with no separator between them.
        tvAddressInfo.setText(String.format("%s%s%s%s", orderBean.getAddress().getArea().getProvince(), orderBean.getAddress().getArea().getCity(), orderBean.getAddress().getArea().getRegion(), orderBean.getAddress().getDetail()));
        //订单信息
        mevCreateTime.setText(orderBean.getCreatetime_text());
        // StringUtils.isEmpty is true for null or a zero-length note, and either case shows 无
        // instead of a blank.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());
        //费用信息
        mevGoodsTotalAmount.setText(String.format("￥%s", orderBean.getTotal_price() - orderBean.getExpress_price()));
        // Freight is shown on its own, and the goods row above subtracts it from the total. A
        // total of 120 with freight 20 therefore shows goods as 100 and freight as 20, each in the
        // number's own string form.
        mevFreight.setText(String.format("￥%s", orderBean.getExpress_price()));
        // The coupon amount carries a minus sign so it reads as a deduction.
        mevCoupon.setText(String.format("-￥%s", orderBean.getCoupon_money()));
        mevSurplusTail.setText(String.format("￥%s",orderBean.getOffline_balance_amount()));
        mevNeedPayment.setText(String.format("￥%s", orderBean.getPay_price()));
        //按钮组
        mUploadPayment.setVisibility(orderBean.isCan_upload_balance_boole() ? View.VISIBLE : View.GONE);
        // The contract and voucher buttons appear only when their image lists have at least one
        // entry; an empty list hides them.
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
        mPaymentVoucher.setVisibility(orderBean.getPaymentList().size() == 0 ? View.GONE : View.VISIBLE);
        // The two cancel buttons are complementary: the same can-cancel flag makes exactly one of
        // them visible.
        mCancelOrder.setVisibility(orderBean.isCan_cancel_boole() ? View.VISIBLE : View.GONE);
        mCancelCancelOrder.setVisibility(orderBean.isCan_cancel_boole() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected WaitPayOrderPresenter createPresenter() {
        // The presenter receives this fragment as its view, which is how the success callbacks
        // below get called.
        return new WaitPayOrderPresenter(this, new WaitPayOrderModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_wait_send_order_upload_payment_voucher;
    }

    /**
     * The binding attaches a debounced listener to each of these five ids, and all of them call
     * this method.
     */
    @OnClick({R.id.mUploadPayment, R.id.mContract, R.id.mPaymentVoucher, R.id.mCancelOrder, R.id.mCancelCancelOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //上传尾款去付款
            case R.id.mUploadPayment:
                // Passes the order id and true to the offline payment screen.
                OfflinePayActivity.start(getContext(),orderBean.getId(),true);
                break;
            //合同 —— 预览
            case R.id.mContract:
                // Opens a full-screen preview of the credential images starting at the first one,
                // closable by dragging and without a download button.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getCredentials())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            //付款凭证 —— 预览
            case R.id.mPaymentVoucher:
                // Same preview, but over the payment voucher images.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getPaymentList())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            //申请取消订单
            case R.id.mCancelOrder:
                showCancelMessageDialog();
                break;
            //撤销取消订单申请
            case R.id.mCancelCancelOrder:
                showCancelCancelMessageDialog();
                break;
            default:
                break;
        }
    }


    private void showCancelMessageDialog() {
        // Casts the context to AppCompatActivity, so the host must be one. The dialog has no body
        // text, and only its OK button sends the request.
        MessageDialog.show((AppCompatActivity) getContext(), "是否申请取消订单？", null, "确认", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // The cancel request goes out only on confirm; the other button sends nothing.
                    mPresenter.cancelOrder(orderBean.getId());
                    return false;
                });
    }

    private void showCancelCancelMessageDialog() {
        MessageDialog.show((AppCompatActivity) getContext(), "是否撤销取消订单申请？", null, "确认", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // Withdraws the pending cancel request for this order.
                    mPresenter.cancelCancelOrder(orderBean.getId());
                    return false;
                });
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtils.showShort("提交成功，等待后台审核~");
        // Asks the host activity to reload after the cancel request is accepted.
        mActivity.refreshData();
    }

    @Override
    public void cancelCancelOrderSuccess() {
        ToastUtils.showShort("撤销申请成功");
        // Same reload after the withdrawal succeeds.
        mActivity.refreshData();
    }

}
