/*
 * Shows a read-only detail screen for one unpaid order, with cancel, pay and contract-preview
 * actions. newInstance stores the OrderBean in the argument bundle under the key "order", and
 * initView reads it back from there, so the fragment has to be created through newInstance.
 * initView fills the goods list, address, time, remark and amount rows from that one bean. The
 * click handler and the cancel dialog later reuse the same bean's id and image lists. Cancelling
 * goes through the presenter built in createPresenter, which reports back through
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
import com.xl.buildingmaterials.cart.OnlinePayActivity;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.mine.adapter.OrderGoodsAdapter;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderContract;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderModel;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderPresenter;
import com.xl.buildingmaterials.view.MyEditView;

public class WaitPayOrderFragment extends BaseFragment<WaitPayOrderContract.Presenter> implements WaitPayOrderContract.View {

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

    /**
     * Set once in initView and then read by the pay, contract and cancel paths; it is null before
     * initView runs.
     */
    private OrderBean orderBean;
    private OrderGoodsAdapter goodsAdapter;

    /**
     * Arguments survive fragment recreation, so the order travels in the bundle rather than in a
     * field. OrderBean must be Serializable for putSerializable to accept it.
     */
    public static WaitPayOrderFragment newInstance(OrderBean item) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("order", item);
        final WaitPayOrderFragment fragment = new WaitPayOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_wait_pay_order;
    }

    @Override
    protected void initView(View rootView) {
        // Reads back the bean stored by newInstance. The bound view fields must already be
        // populated here, because every following line writes to them.
        orderBean = (OrderBean) getArguments().getSerializable("order");

        goodsAdapter = new OrderGoodsAdapter();
        // Tapping a goods row opens its detail page, using the goods_id of the adapter item at
        // that position.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailsActivity.start(getContext(),goodsAdapter.getItem(position).getGoods_id()));
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(orderBean.getOrdergoods());

        mOrderNo.setText(String.format("#%s",orderBean.getOrder_no()));
        tvOrderStatus.setText(String.format("状态：%s",orderBean.getStatus_text()));

        tvUserName.setText(String.format("%s  %s",orderBean.getAddress().getName(),orderBean.getAddress().getPhone()));
        tvAddressInfo.setText(String.format("%s%s%s%s",orderBean.getAddress().getArea().getProvince(),orderBean.getAddress().getArea().getCity(),orderBean.getAddress().getArea().getRegion(),orderBean.getAddress().getDetail()));

        mevCreateTime.setText(orderBean.getCreatetime_text());
        // A null or empty note shows a fixed placeholder instead of a blank row.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());

        // The goods amount is derived rather than stored: total_price minus express_price. A total
        // of 120 with 20 freight therefore shows 100. The coupon row gets a leading minus sign,
        // and the payable row shows pay_price directly, without recomputing it from the other
        // rows.
        mevGoodsTotalAmount.setText(String.format("￥%s",orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s",orderBean.getExpress_price()));
        mevCoupon.setText(String.format("-￥%s",orderBean.getCoupon_money()));
        mevNeedPayment.setText(String.format("￥%s",orderBean.getPay_price()));

        // The contract link is hidden when the order has no credential images, since the preview
        // would have nothing to show.
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected WaitPayOrderPresenter createPresenter() {
        return new WaitPayOrderPresenter(this, new WaitPayOrderModel());
    }

    @OnClick({R.id.mCancelOrder, R.id.mPayOrder, R.id.mContract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancelOrder:
                showCancelMessageDialog();
                break;
            case R.id.mPayOrder:
                // Passes the order id, and pay_price as a string, to the online payment screen. It
                // then closes the hosting activity, so back navigation from payment skips this
                // screen.
                OnlinePayActivity.start(getContext(),OnlinePayActivity.FROM_ORDER,orderBean.getId(),String.valueOf(orderBean.getPay_price()));
                ActivityUtils.finishActivity(getActivity());
                break;
            case R.id.mContract:
                // Opens a full-screen preview of the credential images, starting at the first one,
                // with drag-to-close on and the download button off.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getCredentials())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
        }
    }

    private void showCancelMessageDialog(){
        // Casts the context to AppCompatActivity, so the fragment must be hosted by one. Only the
        // confirm button triggers the presenter's cancelOrder with this order's id.
        MessageDialog.show((AppCompatActivity) getContext(), "是否取消订单？", null, "确认", "取消")
                .setOnOkButtonClickListener((dialog, v) -> {
                    mPresenter.cancelOrder(orderBean.getId());
                    return false;
                });
    }

    @Override
    public void cancelOrderSuccess() {
        // Called by the presenter after a successful cancel: shows a toast and closes the hosting
        // activity.
        ToastUtils.showShort("取消订单成功");
        ActivityUtils.finishActivity(getActivity());
    }

    @Override
    public void cancelCancelOrderSuccess() {

    }
}
