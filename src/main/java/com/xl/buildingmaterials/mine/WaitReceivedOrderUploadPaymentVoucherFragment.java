/*
 * Shows one order that is awaiting receipt, using the OrderBean passed in the fragment arguments:
 * the goods list, status, address, times, amounts and only the action buttons that apply to it.
 * newInstance stores the order under the "order" key and initView reads it back, so the fragment
 * must be created through newInstance before its view is built. onViewClicked routes each click to
 * one of five actions: logistics, a preview of the contract or payment voucher images, the offline
 * payment upload screen, or a confirm dialog that asks the presenter to mark the order received.
 * The presenter answers through confirmReceivedSuccess.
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
import com.xl.buildingmaterials.mine.presenter.WaitReceivedOrderContract;
import com.xl.buildingmaterials.mine.presenter.WaitReceivedOrderModel;
import com.xl.buildingmaterials.mine.presenter.WaitReceivedOrderPresenter;
import com.xl.buildingmaterials.view.MyEditView;

//待收货-上传凭证订单
public class WaitReceivedOrderUploadPaymentVoucherFragment extends BaseFragment<WaitReceivedOrderContract.Presenter> implements WaitReceivedOrderContract.View {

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
    @BindView(R.id.mev_need_payment)
    MyEditView mevNeedPayment;
    @BindView(R.id.mev_coupon)
    MyEditView mevCoupon;

    @BindView(R.id.mContract)
    AppCompatTextView mContract;
    @BindView(R.id.mUploadPayment)
    AppCompatTextView mUploadPayment;
    @BindView(R.id.mPaymentVoucher)
    AppCompatTextView mPaymentVoucher;

    private OrderGoodsAdapter goodsAdapter;
    /**
     * Order read from the arguments in initView. Every click handler reads its id or image lists
     * from it, so it is null until initView has run.
     */
    private OrderBean orderBean;

    /**
     * Puts the order into the arguments bundle rather than a field, so Android keeps it with the
     * fragment's arguments when the fragment is recreated. This requires OrderBean to be
     * Serializable.
     */
    public static WaitReceivedOrderUploadPaymentVoucherFragment newInstance(OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderBean);
        WaitReceivedOrderUploadPaymentVoucherFragment fragment = new WaitReceivedOrderUploadPaymentVoucherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        orderBean = (OrderBean) getArguments().getSerializable("order");
        goodsAdapter = new OrderGoodsAdapter();
        // Looks up the tapped row in the adapter at click time, so the goods_id comes from the
        // list as it is at that moment.
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> GoodsDetailsActivity.start(getContext(), goodsAdapter.getItem(position).getGoods_id()));
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(orderBean.getOrdergoods());

        // Prefixes the order number with #, e.g. "A1" is shown as "#A1".
        mOrderNo.setText(String.format("#%s", orderBean.getOrder_no()));
        tvOrderStatus.setText(String.format("状态：%s", orderBean.getStatus_text()));
        tvUserName.setText(String.format("%s  %s", orderBean.getAddress().getName(), orderBean.getAddress().getPhone()));
        tvAddressInfo.setText(String.format("%s%s%s%s", orderBean.getAddress().getArea().getProvince(), orderBean.getAddress().getArea().getCity(), orderBean.getAddress().getArea().getRegion(), orderBean.getAddress().getDetail()));
        mevCreateTime.setText(orderBean.getCreatetime_text());
        // isEmpty is true for null as well as for "", so both cases show the placeholder 无.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());
        // The goods amount is derived as the order total minus freight, e.g. a total of 120 with
        // freight 20 shows 100. The amounts below are shown as received.
        mevGoodsTotalAmount.setText(String.format("￥%s", orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s", orderBean.getExpress_price()));
        // The coupon gets a leading minus sign because it is a deduction.
        mevCoupon.setText(String.format("-￥%s", orderBean.getCoupon_money()));
        mevSurplusTail.setText(String.format("￥%s", orderBean.getOffline_balance_amount()));
        mevNeedPayment.setText(String.format("￥%s", orderBean.getPay_price()));
        // The logistics and upload buttons follow boolean flags carried by the order.
        tvCheckLogistics.setVisibility(orderBean.isCan_express_boole() ? View.VISIBLE : View.GONE);
        // The contract and payment voucher buttons appear only when their image lists are
        // non-empty, so their preview handlers are reached only with at least one image.
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
        mUploadPayment.setVisibility(orderBean.isCan_upload_balance_boole() ? View.VISIBLE : View.GONE);
        mPaymentVoucher.setVisibility(orderBean.getPaymentList().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected WaitReceivedOrderPresenter createPresenter() {
        // The presenter gets this fragment as its view callback, which is how a confirmReceived
        // result reaches confirmReceivedSuccess.
        return new WaitReceivedOrderPresenter(this, new WaitReceivedOrderModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_wait_received_upload_payment_voucher;
    }

    /**
     * A single handler serves five ids, and the switch on getId picks the action. mConfirmReceived
     * has no bound field; it is wired only for this click.
     */
    @OnClick({R.id.tv_check_logistics, R.id.mContract, R.id.mUploadPayment, R.id.mConfirmReceived, R.id.mPaymentVoucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_logistics:
                //查看物流
                CheckLogisticsActivity.start(getContext(), orderBean.getId());
                break;
            // Previews the contract images starting at the first, with drag-to-close on and the
            // download button hidden.
            case R.id.mContract:
                //查看合同
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getCredentials())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            // Opens the offline payment screen for this order's id, with the third argument set to
            // true.
            case R.id.mUploadPayment:
                //上传凭证
                OfflinePayActivity.start(getContext(), orderBean.getId(), true);
                break;
            // Same preview settings as the contract, applied to the payment voucher list.
            case R.id.mPaymentVoucher:
                //回款凭证
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getPaymentList())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            // The cast requires the host context to be an AppCompatActivity. Only the OK button
            // sends the request; choosing 取消 sends nothing.
            case R.id.mConfirmReceived:
                //确认收货
                MessageDialog.show((AppCompatActivity) getContext(), "是否确认收货？", null, "确认", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            mPresenter.confirmReceived(orderBean.getId());
                            return false;
                        });
                break;
        }
    }

    @Override
    public void confirmReceivedSuccess() {
        ToastUtils.showShort("确认收货成功");
        ToBeEvaluatedListActivity.start(getActivity(), orderBean.getOrdergoods());
        ActivityUtils.finishActivity(getActivity());
    }
}
