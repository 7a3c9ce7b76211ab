/*
 * Shows a read-only detail screen for a completed order, built from an OrderBean passed as the
 * fragment argument "order". initView fills the goods list, address, times, payment and amounts.
 * It then decides which of three actions to show: tracking, contract images and review.
 * onViewClicked handles those three views and uses the stored bean to open the logistics screen
 * with the order id, the image preview with the credentials, or the review list with the order's
 * goods. No presenter is created, so everything shown comes from the passed bean.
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
import com.loopeer.shadow.ShadowView;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.mine.adapter.OrderGoodsAdapter;
import com.xl.buildingmaterials.view.MyEditView;

public class CompleteOrderFragment extends BaseFragment {
    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.sv_goods)
    ShadowView svGoods;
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
    @BindView(R.id.mev_pay_time)
    MyEditView mevPayTime;
    @BindView(R.id.mev_pay_type)
    MyEditView mevPayType;
    @BindView(R.id.mev_shipping_type)
    MyEditView mevShippingType;
    @BindView(R.id.mev_remark)
    MyEditView mevRemark;
    @BindView(R.id.tv_money_text)
    TextView tvMoneyText;
    @BindView(R.id.mev_goods_total_amount)
    MyEditView mevGoodsTotalAmount;
    @BindView(R.id.mev_freight)
    MyEditView mevFreight;
    @BindView(R.id.mev_coupon)
    MyEditView mevCoupon;
    @BindView(R.id.mev_need_payment)
    MyEditView mevNeedPayment;
    @BindView(R.id.mContract)
    AppCompatTextView mContract;
    @BindView(R.id.mEvaluated)
    AppCompatTextView mEvaluated;
    /**
     * Set in initView and read again by onViewClicked for the order id, the credentials and the
     * goods.
     */
    private OrderBean orderBean;
    private OrderGoodsAdapter goodsAdapter;

    /**
     * Use this factory to create the fragment, because initView reads its order from the arguments
     * without checking for null.
     */
    public static CompleteOrderFragment newInstance(OrderBean orderBean) {
        Bundle args = new Bundle();
        args.putSerializable("order", orderBean);
        CompleteOrderFragment fragment = new CompleteOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_complete_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the fragment only displays the bean it was given.
        return null;
    }

    @Override
    protected void initView(View view) {
        orderBean = (OrderBean) getArguments().getSerializable("order");
        goodsAdapter = new OrderGoodsAdapter();
        // Tapping a goods row opens that item's details by its goods_id.
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> GoodsDetailsActivity.start(getContext(), goodsAdapter.getItem(position).getGoods_id()));
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(orderBean.getOrdergoods());
        tvOrderNo.setText(orderBean.getOrder_no());
        tvOrderStatus.setText(String.format("状态：%s", orderBean.getStatus_text()));

        tvUserName.setText(String.format("%s  %s", orderBean.getAddress().getName(), orderBean.getAddress().getPhone()));
        tvAddressInfo.setText(String.format("%s%s%s%s",
                orderBean.getAddress().getArea().getProvince(),
                orderBean.getAddress().getArea().getCity(),
                orderBean.getAddress().getArea().getRegion(),
                orderBean.getAddress().getDetail()));

        mevCreateTime.setText(orderBean.getCreatetime_text());
        mevPayTime.setText(orderBean.getPay_time_text());
        mevPayType.setText(orderBean.getPay_type_text());
        mevShippingType.setText(orderBean.getExpress_company());
        // An empty or missing note is replaced by "无".
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());

        // The goods amount is total_price minus express_price. For a total of 120 and freight of
        // 20, it shows 100 after the ￥ sign, with freight listed on the next line.
        mevGoodsTotalAmount.setText(String.format("￥%s", orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s", orderBean.getExpress_price()));
        // The coupon is shown as a deduction with a leading minus sign. The payable amount is
        // taken from pay_price as given.
        mevCoupon.setText(String.format("-￥%s", orderBean.getCoupon_money()));
        mevNeedPayment.setText(String.format("￥%s", orderBean.getPay_price()));

        // The tracking entry is offered only when the order's can_express flag is set.
        tvCheckLogistics.setVisibility(orderBean.isCan_express_boole() ? View.VISIBLE : View.GONE);
        // With no credential images there is no contract entry, so the preview below is never
        // started on an empty list.
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
        // canEvaluate becomes true if at least one line item can still be reviewed. The loop stops
        // at the first such item. An empty goods list leaves it false, which hides the review entry.
        boolean canEvaluate = false;
        for (int i = 0; i < orderBean.getOrdergoods().size(); i++) {
            if (orderBean.getOrdergoods().get(i).getCan_comment_boole()) {
                canEvaluate = true;
                break;
            }
        }
        mEvaluated.setVisibility(canEvaluate ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves all three bound views and tells them apart by id. The default branch is
     * not reached by these bindings.
     */
    @OnClick({R.id.tv_check_logistics, R.id.mContract, R.id.mEvaluated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_logistics://查看物流
                // The order id passed here becomes the "id" extra that CheckLogisticsActivity
                // reads on every refresh.
                CheckLogisticsActivity.start(getContext(), orderBean.getId());
                break;
            case R.id.mContract://合同
                // The credential list is non-empty whenever this entry is visible, so index 0
                // always exists.
                ImagePreview
                        .getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getCredentials())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            case R.id.mEvaluated://去评价
                // The full goods list is passed, not only the items whose can_comment flag is set.
                ToBeEvaluatedListActivity.start(getContext(), orderBean.getOrdergoods());
                break;
            default:
                break;
        }
    }
}
