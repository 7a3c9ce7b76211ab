/*
 * Shows an order awaiting shipment, using the OrderBean passed in the arguments: the goods list,
 * address, create and pay times, payment and shipping types, amounts and a contract preview. The
 * cancel and undo-cancel buttons are mutually exclusive and are chosen by the order's cancel flag.
 * Each opens a confirm dialog that calls the presenter with the order id. The presenter reports
 * back through cancelOrderSuccess or cancelCancelOrderSuccess, which show a toast and ask the host
 * OrderDetailsActivity to refresh.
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
import com.loopeer.shadow.ShadowView;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.mine.adapter.OrderGoodsAdapter;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderContract;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderModel;
import com.xl.buildingmaterials.mine.presenter.WaitPayOrderPresenter;
import com.xl.buildingmaterials.view.MyEditView;

//待发货
public class WaitSendOrderFragment extends BaseFragment<WaitPayOrderContract.Presenter> implements WaitPayOrderContract.View {

    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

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
    @BindView(R.id.mCancelOrder)
    AppCompatTextView mCancelOrder;
    @BindView(R.id.mCancelCancelOrder)
    AppCompatTextView mCancelCancelOrder;
    @BindView(R.id.tv_shipp_text)
    TextView tvShippText;
    @BindView(R.id.tv_check_logistics)
    TextView tvCheckLogistics;
    @BindView(R.id.sv_goods)
    ShadowView svGoods;

    private OrderGoodsAdapter goodsAdapter;
    private OrderBean orderBean;
    /**
     * The host activity, cast in initView. Both success callbacks call refreshData on it.
     */
    private OrderDetailsActivity mActivity;

    /**
     * Stores the order in the arguments under "order", the key that initView reads back.
     */
    public static WaitSendOrderFragment newInstance(OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderBean);
        WaitSendOrderFragment fragment = new WaitSendOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The cast throws ClassCastException if any activity other than OrderDetailsActivity hosts
        // this fragment.
        mActivity = (OrderDetailsActivity) getActivity();
        orderBean = (OrderBean) getArguments().getSerializable("order");
        goodsAdapter = new OrderGoodsAdapter();
        // Item taps open the goods page for the tapped row's goods_id.
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> GoodsDetailsActivity.start(getContext(), goodsAdapter.getItem(position).getGoods_id()));
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(orderBean.getOrdergoods());

        tvOrderNo.setText(orderBean.getOrder_no());
        tvOrderStatus.setText(String.format("状态：%s", orderBean.getStatus_text()));
        tvUserName.setText(String.format("%s  %s", orderBean.getAddress().getName(), orderBean.getAddress().getPhone()));
        tvAddressInfo.setText(String.format("%s%s%s%s", orderBean.getAddress().getArea().getProvince(), orderBean.getAddress().getArea().getCity(), orderBean.getAddress().getArea().getRegion(), orderBean.getAddress().getDetail()));
        mevCreateTime.setText(orderBean.getCreatetime_text());
        mevPayTime.setText(orderBean.getPay_time_text());
        mevPayType.setText(orderBean.getPay_type_text());
        // The shipping type row shows the express company name.
        mevShippingType.setText(orderBean.getExpress_company());
        // isEmpty also treats null as empty, so a missing note shows 无.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());
        // The goods amount is the order total minus freight, e.g. a total of 80 with freight 5
        // shows 75.
        mevGoodsTotalAmount.setText(String.format("￥%s", orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s", orderBean.getExpress_price()));
        mevCoupon.setText(String.format("-￥%s", orderBean.getCoupon_money()));
        mevNeedPayment.setText(String.format("￥%s", orderBean.getPay_price()));
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
        // Exactly one of the two buttons is visible: cancel when the order can still be cancelled,
        // and undo-cancel otherwise.
        mCancelOrder.setVisibility(orderBean.isCan_cancel_boole() ? View.VISIBLE : View.GONE);
        mCancelCancelOrder.setVisibility(orderBean.isCan_cancel_boole() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected WaitPayOrderPresenter createPresenter() {
        // Uses the pay-order presenter and model. Its cancel calls report back to the two success
        // methods at the bottom.
        return new WaitPayOrderPresenter(this, new WaitPayOrderModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_wait_send_order;
    }

    /**
     * Only three ids are routed here, and the switch on getId picks the action.
     */
    @OnClick({R.id.mContract, R.id.mCancelOrder, R.id.mCancelCancelOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Previews the contract images from the first one, with drag-to-close on and
            // downloading hidden.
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
            case R.id.mCancelOrder:
                //取消订单
                showCancelMessageDialog();
                break;
            case R.id.mCancelCancelOrder:
                //撤销取消订单申请
                showCancelCancelMessageDialog();
                break;
        }
    }

    /**
     * The cast requires an AppCompatActivity context. Only OK sends the cancel request for this
     * order id; choosing 取消 sends nothing.
     */
    private void showCancelMessageDialog() {
        MessageDialog.show((AppCompatActivity) getContext(), "是否申请取消订单？", null, "确认", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.cancelOrder(orderBean.getId());
                    return false;
                });
    }

    /**
     * Same dialog pattern, but OK withdraws an earlier cancellation request for this order.
     */
    private void showCancelCancelMessageDialog() {
        MessageDialog.show((AppCompatActivity) getContext(), "是否撤销取消订单申请？", null, "确认", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.cancelCancelOrder(orderBean.getId());
                    return false;
                });
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtils.showShort("提交成功，等待后台审核~");
        // The button visibility was set only once in initView from the order passed in, so the
        // host is asked to refresh instead of changing views here.
        mActivity.refreshData();
    }

    @Override
    public void cancelCancelOrderSuccess() {
        ToastUtils.showShort("撤销申请成功");
        // The host refreshes here too, so the cancel and undo-cancel buttons can switch back.
        mActivity.refreshData();
    }
}
