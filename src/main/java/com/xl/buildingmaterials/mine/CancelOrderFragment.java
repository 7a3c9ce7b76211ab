/*
 * Shows a read-only detail screen for a cancelled order, built from an OrderBean passed in the
 * fragment arguments. newInstance stores the bean under the key "order", and initView reads it
 * back. initView then fills the goods list and the address, time, payment and amount views, and
 * decides whether the contract entry is shown. The bean is kept in a field so the contract click
 * handler can open its credential images later. No presenter is created, so nothing is loaded from
 * the network here.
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

public class CancelOrderFragment extends BaseFragment {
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
    /**
     * Set in initView from the arguments and read again by the contract click handler.
     */
    private OrderBean orderBean;
    private OrderGoodsAdapter goodsAdapter;

    /**
     * Use this factory rather than the bare constructor. initView casts getArguments() without a
     * check, and a fragment created without arguments gets null there, so it would fail with a
     * NullPointerException.
     */
    public static CancelOrderFragment newInstance(OrderBean orderBean) {
        Bundle args = new Bundle();
        args.putSerializable("order", orderBean);
        CancelOrderFragment fragment = new CancelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_cancel_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means the fragment runs without a presenter, and every value shown comes
        // from the order passed in.
        return null;
    }

    @Override
    protected void initView(View view) {
        orderBean = (OrderBean) getArguments().getSerializable("order");
        goodsAdapter = new OrderGoodsAdapter();
        // A tap on a goods row opens its detail page, using the goods_id of the item at the tapped
        // position in the adapter's list.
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
        // An empty or missing note is shown as "无" instead of a blank field.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());

        // The goods amount is derived rather than read: freight is taken out of the total. A
        // total_price of 120 with an express_price of 20 gives a goods amount of 100 after the ￥
        // sign, and freight is shown on its own line.
        mevGoodsTotalAmount.setText(String.format("￥%s", orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s", orderBean.getExpress_price()));
        // The coupon value gets a leading minus sign to mark it as a deduction. pay_price is shown
        // as given and is not recomputed from the other amounts.
        mevCoupon.setText(String.format("-￥%s", orderBean.getCoupon_money()));
        mevNeedPayment.setText(String.format("￥%s", orderBean.getPay_price()));

        // The contract entry is hidden when there are no credential images. This also keeps
        // onViewClicked from starting a preview of an empty list at index 0.
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the credential images in a full-screen preview starting at the first one. The preview
     * can be closed by dragging, and its download button is turned off.
     */
    @OnClick(R.id.mContract)
    public void onViewClicked() {
        ImagePreview
                .getInstance()
                .setContext(getActivity())
                .setIndex(0)
                .setImageList(orderBean.getCredentials())
                .setEnableDragClose(true)
                .setShowDownButton(false)
                .start();
    }
}
