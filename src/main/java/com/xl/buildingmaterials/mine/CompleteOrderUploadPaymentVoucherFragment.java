/*
 * Shows one finished order that arrives as a serialized OrderBean. It fills in the goods list,
 * order number, status, contact and address, creation time, remark and money breakdown, and shows
 * or hides each action link based on flags and list sizes on the order. newInstance stores the
 * order in the arguments and initView reads it back, so the fragment must be created through
 * newInstance or getArguments() is null. onViewClicked uses the same orderBean to open the image
 * viewer or to start the logistics, offline payment and evaluation screens. No presenter is
 * involved.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.StringUtils;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.cart.OfflinePayActivity;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.mine.adapter.OrderGoodsAdapter;
import com.xl.buildingmaterials.view.MyEditView;

/**
 * @description: 完成付款凭证
 */
public class CompleteOrderUploadPaymentVoucherFragment extends BaseFragment {

    /**
     * Set once in initView from the arguments; every click branch reads it.
     */
    private OrderBean orderBean;

    /**
     * Stores the order under the key "order", which is the key initView reads back.
     */
    public static CompleteOrderUploadPaymentVoucherFragment newInstance(OrderBean orderBean) {
        Bundle args = new Bundle();
        args.putSerializable("order", orderBean);
        CompleteOrderUploadPaymentVoucherFragment fragment = new CompleteOrderUploadPaymentVoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_complete_payment_voucher;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: everything shown comes from the order passed to newInstance.
        return null;
    }

    /**
     * These fields are filled by CompleteOrderUploadPaymentVoucherFragment_ViewBinding, which
     * throws if any of these ids is missing from the layout.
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
    @BindView(R.id.mContract)
    AppCompatTextView mContract;
    @BindView(R.id.mUploadPayment)
    AppCompatTextView mUploadPayment;
    @BindView(R.id.mPaymentVoucher)
    AppCompatTextView mPaymentVoucher;
    @BindView(R.id.mev_Surplus_tail)
    MyEditView mevSurplusTail;
    @BindView(R.id.mEvaluated)
    AppCompatTextView mEvaluated;
    private OrderGoodsAdapter goodsAdapter;

    @Override
    protected void initView(View view) {
        orderBean = (OrderBean) getArguments().getSerializable("order");
        goodsAdapter = new OrderGoodsAdapter();
        // Tapping a goods row opens the detail page for the goods id of the item at the tapped
        // position.
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> GoodsDetailsActivity.start(getContext(), goodsAdapter.getItem(position).getGoods_id()));
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(orderBean.getOrdergoods());
        mOrderNo.setText(String.format("#%s", orderBean.getOrder_no()));
        tvOrderStatus.setText(String.format("状态：%s", orderBean.getStatus_text()));
        // Contact line is name and phone separated by two spaces. The address line joins province,
        // city, region and detail with no separator. A null address here would throw.
        tvUserName.setText(String.format("%s  %s", orderBean.getAddress().getName(), orderBean.getAddress().getPhone()));
        tvAddressInfo.setText(String.format("%s%s%s%s", orderBean.getAddress().getArea().getProvince(), orderBean.getAddress().getArea().getCity(), orderBean.getAddress().getArea().getRegion(), orderBean.getAddress().getDetail()));
        mevCreateTime.setText(orderBean.getCreatetime_text());
        // An empty or null note is shown as 无 instead of a blank field.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());
        // Goods amount is derived rather than read: total price minus freight. For example, a
        // total of 120 with 20 freight shows 100 on this line, while the freight line shows 20.
        mevGoodsTotalAmount.setText(String.format("￥%s", orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s", orderBean.getExpress_price()));
        // The coupon is shown with a leading minus sign because it is a deduction from the total.
        mevCoupon.setText(String.format("-￥%s", orderBean.getCoupon_money()));
        mevSurplusTail.setText(String.format("￥%s", orderBean.getOffline_balance_amount()));
        mevNeedPayment.setText(String.format("￥%s", orderBean.getPay_price()));
        // The logistics link follows the order's express flag. The contract and voucher links
        // appear only when their image lists are non-empty, so those lists must not be null here.
        tvCheckLogistics.setVisibility(orderBean.isCan_express_boole() ? View.VISIBLE : View.GONE);
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
        mUploadPayment.setVisibility(orderBean.isCan_upload_balance_boole() ? View.VISIBLE : View.GONE);
        mPaymentVoucher.setVisibility(orderBean.getPaymentList().size() == 0 ? View.GONE : View.VISIBLE);
        // The evaluate link shows if at least one goods item can still be commented on; the loop
        // stops at the first such item. An empty goods list leaves the link hidden.
        boolean canEvaluate = false;
        for (int i = 0; i < orderBean.getOrdergoods().size(); i++) {
            if (orderBean.getOrdergoods().get(i).getCan_comment_boole()) {
                canEvaluate = true;
                break;
            }
        }
        mEvaluated.setVisibility(!canEvaluate ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_check_logistics, R.id.mContract, R.id.mUploadPayment, R.id.mPaymentVoucher, R.id.mEvaluated})
    public void onViewClicked(View view) {
        // Branches on the id of the tapped view; the @OnClick above binds this one handler to all
        // five ids.
        switch (view.getId()) {
            case R.id.mContract:
                // Opens the contract images starting at the first one. The viewer can be closed by
                // dragging and has no download button.
                ImagePreview
                        .getInstance()
                        .setContext(getActivity())
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(0)
                        .setImageList(orderBean.getCredentials())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            case R.id.tv_check_logistics:
                CheckLogisticsActivity.start(getContext(), orderBean.getId());
                break;
            case R.id.mUploadPayment:
                OfflinePayActivity.start(getContext(), orderBean.getId(), true);
                break;
            case R.id.mPaymentVoucher:
                // Same viewer settings as the contract branch, but over the payment voucher
                // images.
                ImagePreview
                        .getInstance()
                        .setContext(getActivity())
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(0)
                        .setImageList(orderBean.getPaymentList())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            case R.id.mEvaluated:
                // Passes the whole goods list, not only the items that can still be commented on.
                ToBeEvaluatedListActivity.start(getContext(), orderBean.getOrdergoods());
                break;
            default:
                break;
        }
    }
}
