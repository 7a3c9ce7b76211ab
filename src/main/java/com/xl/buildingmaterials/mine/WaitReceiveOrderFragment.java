/*
 * Shows one order that is waiting to be received. The order passed to newInstance is read back
 * from the fragment arguments in initView. initView writes its goods, address, times, payment
 * type, courier and amounts into the bound views. Taps on the contract, confirm-received and
 * check-logistics views all arrive at onViewClicked. Confirming asks for approval in a dialog and
 * then hands the order id to the presenter. confirmReceivedSuccess then opens the evaluation list
 * for the same goods and closes the host activity.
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
import com.loopeer.shadow.ShadowView;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.mine.adapter.OrderGoodsAdapter;
import com.xl.buildingmaterials.mine.presenter.WaitReceivedOrderContract;
import com.xl.buildingmaterials.mine.presenter.WaitReceivedOrderModel;
import com.xl.buildingmaterials.mine.presenter.WaitReceivedOrderPresenter;
import com.xl.buildingmaterials.view.MyEditView;

/**
 * Implements the View half of WaitReceivedOrderContract; confirmReceivedSuccess is the callback it
 * supplies.
 */
public class WaitReceiveOrderFragment extends BaseFragment<WaitReceivedOrderContract.Presenter> implements WaitReceivedOrderContract.View {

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
    @BindView(R.id.mConfirmReceived)
    AppCompatTextView mConfirmReceived;
    /**
     * Both fields are set in initView, and every later handler reads orderBean, so none of them
     * works before initView has run.
     */
    private OrderGoodsAdapter goodsAdapter;
    private OrderBean orderBean;

    /**
     * This is the only way the order reaches the fragment: it is stored under the "order" key as a
     * Serializable, and initView reads the same key back. A fragment made with the bare
     * constructor has no arguments, so initView fails.
     */
    public static WaitReceiveOrderFragment newInstance(OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderBean);
        WaitReceiveOrderFragment fragment = new WaitReceiveOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The key must match the one written in newInstance.
        orderBean = (OrderBean) getArguments().getSerializable("order");
        goodsAdapter = new OrderGoodsAdapter();
        // Tapping a goods row opens its details, using the goods id of the item the adapter holds
        // at the tapped position.
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            GoodsDetailsActivity.start(getContext(), goodsAdapter.getItem(position).getGoods_id());
        });
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        // The order's goods list goes straight to the adapter; the same list is later passed to
        // the evaluation screen on success.
        goodsAdapter.setList(orderBean.getOrdergoods());

        tvOrderNo.setText(orderBean.getOrder_no());
        tvOrderStatus.setText(String.format("状态：%s", orderBean.getStatus_text()));
        // Name and phone are joined by two spaces, while the next line concatenates province,
        // city, region and street detail with no separators.
        tvUserName.setText(String.format("%s  %s", orderBean.getAddress().getName(), orderBean.getAddress().getPhone()));
        tvAddressInfo.setText(String.format("%s%s%s%s", orderBean.getAddress().getArea().getProvince(), orderBean.getAddress().getArea().getCity(), orderBean.getAddress().getArea().getRegion(), orderBean.getAddress().getDetail()));

        mevCreateTime.setText(orderBean.getCreatetime_text());
        mevPayTime.setText(orderBean.getPay_time_text());
        mevPayType.setText(orderBean.getPay_type_text());
        mevShippingType.setText(orderBean.getExpress_company());
        // StringUtils.isEmpty treats both null and "" as empty, so a missing note shows the
        // placeholder text instead of a blank row.
        mevRemark.setText(StringUtils.isEmpty(orderBean.getNote()) ? "无" : orderBean.getNote());
        // The goods subtotal is derived as total price minus freight: a total of 120 with freight
        // 20 shows 100 after the ￥ sign.
        mevGoodsTotalAmount.setText(String.format("￥%s", orderBean.getTotal_price() - orderBean.getExpress_price()));
        mevFreight.setText(String.format("￥%s", orderBean.getExpress_price()));
        // The coupon is shown as a deduction by prefixing a minus sign; need-payment shows
        // pay_price as given and is not recomputed from the rows above.
        mevCoupon.setText(String.format("-￥%s", orderBean.getCoupon_money()));
        mevNeedPayment.setText(String.format("￥%s", orderBean.getPay_price()));
        // The logistics link shows only when the order allows an express lookup. The contract
        // button is hidden when there are no credential images (a size of 0 gives GONE), so the
        // preview can only be opened with at least one image.
        tvCheckLogistics.setVisibility(orderBean.isCan_express_boole() ? View.VISIBLE : View.GONE);
        mContract.setVisibility(orderBean.getCredentials().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected WaitReceivedOrderPresenter createPresenter() {
        return new WaitReceivedOrderPresenter(this, new WaitReceivedOrderModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_wait_receive_order;
    }

    /**
     * One handler serves three ids; the binding class attaches a debounced listener to each view
     * and calls this method.
     */
    @OnClick({R.id.mContract, R.id.mConfirmReceived, R.id.tv_check_logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mContract:
                // Opens the credential images starting at the first one, with drag-to-close
                // enabled and the download button hidden.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(orderBean.getCredentials())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        .start();
                break;
            case R.id.mConfirmReceived:
                // The cast assumes the host context is an AppCompatActivity. The order is
                // confirmed only from the OK button; the cancel button sends nothing.
                MessageDialog.show((AppCompatActivity) getContext(), "是否确认收货？", null, "确认", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.confirmReceived(orderBean.getId());
                    // Returning false lets the dialog close after OK is pressed.
                    return false;
                });
                break;
            case R.id.tv_check_logistics:
               // The logistics screen receives only the order id.
               CheckLogisticsActivity.start(getContext(),orderBean.getId());
                break;
        }
    }

    @Override
    public void confirmReceivedSuccess() {
        ToastUtils.showShort("确认收货成功");
        //弹出待评价页面
        ToBeEvaluatedListActivity.start(getActivity(),orderBean.getOrdergoods());
        ActivityUtils.finishActivity(getActivity());
    }
}
