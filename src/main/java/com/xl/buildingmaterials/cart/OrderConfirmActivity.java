/*
 * Shows an order built from the goods list in the launching intent, lets the user pick an address,
 * coupon, invoice and payment mode, and then submits the order. Two request objects carry the
 * state. mConfirmRequest holds the goods, address id and coupon id, and is re-sent to getOrderData
 * after each change and on every resume. mSubmitOrderRequest collects the invoice status, the
 * address id from the latest result, the pay type and the remark. The presenter answers through
 * setOrderData, setInvoiceInfo, setPrompt and submitOrderSuccess, and the last result is kept for
 * the coupon dialog and the paid amount.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.AddressBean;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.OrderConfirmBean;
import com.xl.buildingmaterials.bean.OrderConfirmRequest;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.bean.SubmitOrderResultBean;
import com.xl.buildingmaterials.cart.adapter.OrderConfirmGoodsAdapter;
import com.xl.buildingmaterials.cart.presenter.OrderConfirmContract;
import com.xl.buildingmaterials.cart.presenter.OrderConfirmModel;
import com.xl.buildingmaterials.cart.presenter.OrderConfirmPresenter;
import com.xl.buildingmaterials.mine.InvoiceInfoActivity;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.ArithUtil;
import com.xl.buildingmaterials.view.CouponDialog;
import com.xl.buildingmaterials.view.MyEditView;
import com.xl.buildingmaterials.view.PaymentModeDialog;

import java.util.ArrayList;

public class OrderConfirmActivity extends BaseActivity<OrderConfirmContract.Presenter> implements OrderConfirmContract.View, OnRefreshListener {
    /**
     * Values for the "from" extra of start; onCreate copies that extra unchanged into the fromType
     * of both requests.
     */
    public static final String FROM_GOODS = "shop";
    public static final String FROM_SHOPPING_CART = "cart";

    /**
     * Request codes that onActivityResult uses to tell the address picker's result from the
     * invoice screen's.
     */
    private final int REQUEST_CODE_ADDRESS = 100;
    private final int REQUEST_CODE_INVOICE = 200;

    @BindView(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.group_has_address)
    Group groupHasAddress;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.mev_coupon)
    MyEditView mevCoupon;
    @BindView(R.id.mev_total_goods_amount)
    MyEditView mevTotalGoodsAmount;
    @BindView(R.id.mev_freight)
    MyEditView mevFreight;
    @BindView(R.id.mev_invoice)
    MyEditView mevInvoice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_actual_payment_amount)
    TextView tvActualPaymentAmount;
    @BindView(R.id.tv_total_payment_amount)
    TextView tvTotalPaymentAmount;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.group_goods)
    Group groupGoods;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    private OrderConfirmGoodsAdapter mAdapter;
    /**
     * Sent on every refresh. Its coupon id is -1 while nothing has been picked and 0 once a coupon
     * is declined in the dialog.
     */
    private OrderConfirmRequest mConfirmRequest;
    /**
     * Latest order result. It stays null until the first setOrderData, and showCouponDialog checks
     * for that before opening.
     */
    private OrderConfirmBean mConfirmResultBean;
    /**
     * Filled piece by piece: the invoice status comes from setInvoiceInfo or the invoice screen,
     * the address id from setOrderData, and the rest from the payment dialog callback just before
     * submitting.
     */
    private SubmitOrderRequest mSubmitOrderRequest;
    private CouponDialog couponDialog;

    @Override
    protected OrderConfirmContract.Presenter createPresenter() {
        return new OrderConfirmPresenter(this, new OrderConfirmModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("订单确认");

        //请求确认订单接口
        mConfirmRequest = new OrderConfirmRequest();
        // -1 marks the address and coupon as not chosen. setOrderData treats only 0 as a declined
        // coupon, so with -1 the coupon row shows the result's default coupon, or the
        // none-available text when there is none.
        mConfirmRequest.setAddressId(-1);
        mConfirmRequest.setCouponId(-1);
        mConfirmRequest.setFromType(getIntent().getStringExtra("from"));
        // No order data is requested here. The first getOrderData call comes from onResume through
        // onRefresh, after both requests have been set up.
        mConfirmRequest.setData(getIntent().getParcelableArrayListExtra("goods"));
        //提交订单
        mSubmitOrderRequest = new SubmitOrderRequest();
        mSubmitOrderRequest.setFromType(getIntent().getStringExtra("from"));

        // The adapter hands back the edited goods list, which replaces the request's data and
        // triggers a new getOrderData so the amounts follow quantity changes.
        mAdapter = new OrderConfirmGoodsAdapter(list -> {
            mConfirmRequest.setData(list);
            mPresenter.getOrderData(mConfirmRequest);
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(this);

        // Invoice info and the prompt are fetched once per creation, while order data is fetched
        // on every resume.
        mPresenter.getInvoiceInfo();
        mPresenter.getPrompt();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends the current confirm request whenever the screen returns to the foreground, for
        // example after the address or invoice screens close.
        onRefresh(refreshLayout);
    }

    @Override
    public void setInvoiceInfo(InvoiceInfoBean bean) {
        // An empty bean, as judged by ObjectUtils.isEmpty, counts as no invoice. Otherwise the
        // label is built from type, rise type and content type, each mapping the value 1 to its
        // first option and any other value to the second.
        if (ObjectUtils.isEmpty(bean)) {
            //不开发票 0 开发票 1
            mSubmitOrderRequest.setPrepare_invoice_status(0);
            mevInvoice.setText("不开发票");
        } else {
            //不开发票 0 开发票 1
            mSubmitOrderRequest.setPrepare_invoice_status(1);
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder
                    .append(bean.getType() == 1 ? "普票" : "专票")
                    .append("-")
                    .append(bean.getRise_type() == 1 ? "个人" : "单位")
                    .append("-")
                    .append(bean.getContent_type() == 1 ? "商品类别" : "商品明细");

            mevInvoice.setText(stringBuilder.toString());
        }
    }

    @Override
    public void setPrompt(String prompt) {
        tvPrompt.setText(String.format("提示:%s", prompt));
    }

    @Override
    public void setOrderData(OrderConfirmBean orderConfirmBean) {
        mConfirmResultBean = orderConfirmBean;
        //商品信息
        if (mAdapter.getData().isEmpty()) {
            mAdapter.setList(orderConfirmBean.getData());
            groupGoods.setVisibility(View.VISIBLE);
        }

        //收货地址
        AddressBean addressBean = orderConfirmBean.getAddress();
        if (addressBean != null) {
            // Only the submit request takes its address id from the result; the confirm request
            // keeps the id set in onActivityResult, or -1.
            mSubmitOrderRequest.setAddressId(addressBean.getId());
            groupHasAddress.setVisibility(View.VISIBLE);
            tvAddNewAddress.setVisibility(View.GONE);

            tvUserName.setText(String.format("%s   %s", addressBean.getName(), addressBean.getPhone()));
            // getArea() is dereferenced three times, so this assumes any address in the result
            // carries an area.
            tvAddressInfo.setText(String.format("%s %s %s %s", addressBean.getArea().getProvince(),
                    addressBean.getArea().getCity(), addressBean.getArea().getRegion(), addressBean.getDetail()));
        } else {
            groupHasAddress.setVisibility(View.GONE);
            tvAddNewAddress.setVisibility(View.VISIBLE);
        }
        //优惠券
        if (mConfirmRequest.getCouponId() == 0) {
            mevCoupon.setText("不使用优惠券");
        } else if (mConfirmResultBean.getDefault_coupon() == null) {
            mevCoupon.setText("暂无可用优惠券");
        } else {
            mevCoupon.setText(mConfirmResultBean.getDefault_coupon().getName());
        }

        tvCouponAmount.setText(String.format("(优惠券抵扣¥%s)", mConfirmResultBean.getCoupon_money()));
        //商品总金额
        mevTotalGoodsAmount.setText(String.format("¥%s", ArithUtil.sub(orderConfirmBean.getTotal_price(), orderConfirmBean.getExpress_price())));
        //运费
        mevFreight.setText(String.format("¥%s", orderConfirmBean.getExpress_price()));

        // Both payable labels show pay_price; the coupon deduction is shown separately from
        // coupon_money.
        tvTotalPaymentAmount.setText(String.format("%s", orderConfirmBean.getPay_price()));
        tvActualPaymentAmount.setText(String.format("%s", orderConfirmBean.getPay_price()));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The refresh layout is null once the view bindings are cleared, so a late presenter
        // callback must not touch it then.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void submitOrderSuccess(SubmitOrderResultBean resultBean) {
        // 30: online payment
        if (mSubmitOrderRequest.getPayType() == 30) {
            // The order id comes from the submit response, and the amount is the pay price of the
            // last order result, passed as text.
            OnlinePayActivity.start(this, OnlinePayActivity.FROM_SUBMIT, resultBean.getOrder_info().getId(), "" + mConfirmResultBean.getPay_price());
        } else {
            SubmitOfflineOrderSuccessActivity.start(this, resultBean.getOrder_info().getId());
        }
        // The confirm screen closes whichever payment screen opens, so going back does not return
        // to an order already submitted.
        finish();

    }

    @OnClick({R.id.btn_pay, R.id.sv_address, R.id.mev_coupon, R.id.mev_invoice})
    public void onViewClicked(View view) {
        // Dispatch for the four views that the binding class wires up, each of which arrives
        // through a debouncing listener.
        switch (view.getId()) {
            case R.id.btn_pay:
                showPaymentDialog();
                break;
            case R.id.sv_address:
                //收货地址
                AddressListActivity.start(this, REQUEST_CODE_ADDRESS);
                break;
            case R.id.mev_coupon:
                //优惠券
                showCouponDialog();
                break;
            case R.id.mev_invoice:
                //发票信息
                AppUtils.startActivityForResult(this, InvoiceInfoActivity.class, REQUEST_CODE_INVOICE);
                break;
        }
    }

    /**
     * The dialog is built once and reused. Pay type, coupon id, goods and the remark are read at
     * submit time, so the latest coupon, quantity and remark are sent. The coupon id is still -1
     * if none was ever picked.
     */
    private void showPaymentDialog() {
        if (paymentModeDialog == null) {
            paymentModeDialog = new PaymentModeDialog(this, bean -> {
                // This id becomes the pay type that submitOrderSuccess compares with 30 to choose
                // the next screen.
                mSubmitOrderRequest.setPayType(bean.getId());
                mSubmitOrderRequest.setCouponId(mConfirmRequest.getCouponId());
                mSubmitOrderRequest.setData(mConfirmRequest.getData());
                mSubmitOrderRequest.setNote(etRemark.getText().toString().trim());
                //提交订单
                mPresenter.submitOrder(mSubmitOrderRequest);
            });
        }
        paymentModeDialog.show();
    }

    /**
     * Needs a loaded order result and a non-empty can_coupon list; otherwise it returns silently
     * or shows a toast.
     */
    private void showCouponDialog() {
        if (mConfirmResultBean == null) {
            return;
        }
        if (mConfirmResultBean.getCan_coupon() == null || mConfirmResultBean.getCan_coupon().isEmpty()) {
            ToastUtils.showShort("暂无可用优惠券");
            return;
        }
        // The dialog is created once and receives the coupon list from the result current at that
        // moment; later results do not change it.
        if (couponDialog == null) {
            couponDialog = new CouponDialog(this, bean -> {
                // A null choice stores 0, which setOrderData shows as the no-coupon text. In
                // either case the order is requested again, so coupon_money and pay_price come
                // from a new result.
                mConfirmRequest.setCouponId(bean == null ? 0 : bean.getId());
                mPresenter.getOrderData(mConfirmRequest);
            });
            couponDialog.setData(mConfirmResultBean.getCan_coupon());
        }
        couponDialog.show();
    }

    /**
     * Created on first use in showPaymentDialog and reused after that.
     */
    private PaymentModeDialog paymentModeDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored and leave the current address
        // and invoice settings as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            if (requestCode == REQUEST_CODE_ADDRESS){
                //选择地址
                AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    mConfirmRequest.setAddressId(bean.getId());
                    mPresenter.getOrderData(mConfirmRequest);
                }
            }else if (requestCode == REQUEST_CODE_INVOICE){
                //选择发票信息
                boolean noInvoice = data.getBooleanExtra("bool", false);
                if (noInvoice) {
                    //不开发票 0 开发票 1
                    mSubmitOrderRequest.setPrepare_invoice_status(0);
                    mevInvoice.setText("不开发票");
                } else {

                    //不开发票 0 开发票 1
                    mSubmitOrderRequest.setPrepare_invoice_status(1);
                    mevInvoice.setText(data.getStringExtra("invoice"));
                }

            }
        }
    }

    /**
     * The context is used only to build the intent; AppUtils.startActivity launches it.
     */
    public static void start(Context context, String from, ArrayList<GoodsRequest> list) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("from", from);
        intent.putParcelableArrayListExtra("goods", list);
        AppUtils.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Uses whatever address, coupon and goods the request holds at that moment.
        mPresenter.getOrderData(mConfirmRequest);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_confirm;
    }
}
