/*
 * Online payment screen for a single order. onCreate shows the amount passed in the Intent, asks
 * the presenter for the order, and lists two payment modes. setOrderInfo replaces the amount with
 * the order's price and starts a one-second timer that counts down mBalanceTime and disables the
 * pay button at zero. Pressing pay sends the order id and chosen mode id to the presenter, and
 * onPaySuccess opens the result screen. Leaving while payment is still possible asks for
 * confirmation, and doFinish reopens order details when the screen was reached from order
 * submission.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.MessageDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.bean.PaymentModeBean;
import com.xl.buildingmaterials.cart.adapter.PaymentModeAdapter;
import com.xl.buildingmaterials.cart.presenter.OnlinePayContract;
import com.xl.buildingmaterials.cart.presenter.OnlinePayModel;
import com.xl.buildingmaterials.cart.presenter.OnlinePayPresenter;
import com.xl.buildingmaterials.mine.OrderDetailsActivity;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.RxTimerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 线上支付
 *
 */
public class OnlinePayActivity extends BaseActivity<OnlinePayContract.Presenter>
        implements OnlinePayContract.View {

    /**
     * Values for the "from" extra. doFinish treats a missing extra as FROM_ORDER.
     */
    public static final int FROM_ORDER = 200;
    public static final int FROM_SUBMIT = 100;

    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_balance_pay_time)
    TextView tvBalancePayTime;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.bt_pay)
    Button btPay;

    private PaymentModeAdapter mAdapter;
    /**
     * Remaining seconds. The timer decrements it, and onBackPressed reads it for the leave prompt.
     */
    private long mBalanceTime;
    private int mOrderId;
    /**
     * Starts as the Intent's "money" string and is replaced by the order's pay price. It is passed
     * on to the result screen.
     */
    private String mPayMoney;

    @Override
    protected OnlinePayContract.Presenter createPresenter() {
        return new OnlinePayPresenter(this, new OnlinePayModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_online_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("线上支付");
        mOrderId = getIntent().getIntExtra("id", 0);
        mPayMoney = getIntent().getStringExtra("money");
        tvPaymentAmount.setText(mPayMoney);
        mPresenter.getOrderInfo(mOrderId);

        List<PaymentModeBean> list = new ArrayList<>();
        // Mode ids 10 and 30 are what pay() sends, depending on which mode the adapter has
        // checked.
        list.add(new PaymentModeBean(10, "微信支付", R.drawable.ic_wechat));
        list.add(new PaymentModeBean(30, "支付宝支付", R.drawable.ic_alipay));
        mAdapter = new PaymentModeAdapter(list);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
    }

    @Override
    public void setOrderInfo(OrderBean bean) {
        // The amount from the order overrides the one passed in the Intent.
        mPayMoney = String.valueOf(bean.getPay_price());
        tvPaymentAmount.setText(mPayMoney);
        mBalanceTime = bean.getPay_balance_time();

        // Ticks every 1000 ms, starting immediately. For example, 3725 gives hour 1, minute (3725
        // - 3600) / 60 = 2 and second 5, shown as 01:02:05, and then drops to 3724.
        RxTimerUtil.interval(0L, 1000L, l -> {
            if (mBalanceTime > 0) {
                long hour = mBalanceTime / 3600;
                long minute = (mBalanceTime - hour * 3600) / 60;
                long second = mBalanceTime - hour * 3600 - minute * 60;
                tvBalancePayTime.setText(String.format("支付剩余时间    %s:%s:%s",
                        hour < 10 ? "0" + hour : hour,
                        minute < 10 ? "0" + minute : minute,
                        second < 10 ? "0" + second : second));
                mBalanceTime--;
            } else {
                // At zero, each later tick rewrites the timeout text and keeps the button
                // disabled.
                tvBalancePayTime.setText("支付已超时");
                btPay.setText("支付已超时");
                btPay.setEnabled(false);
            }
        });
    }

    @OnClick(R.id.bt_pay)
    public void onViewClicked() {
        // The adapter must report a checked mode; a null result would throw here.
        mPresenter.pay(mOrderId, mAdapter.getCheckedMode().getId());
    }

    @Override
    public void onPaySuccess(String payName) {
        PayResultActivity.start(this, mOrderId, payName, mPayMoney);
        // Finishing here means going back from the result screen does not return to this payment
        // page.
        finish();
    }

    @Override
    public void onBackPressed() {
        // A disabled pay button means time ran out, so the screen closes without asking.
        if (!btPay.isEnabled()) {
            doFinish();
        } else {
            long hour = mBalanceTime / 3600;
            long minute = (mBalanceTime - hour * 3600) / 60;
            long second = mBalanceTime - hour * 3600 - minute * 60;
            StringBuilder stringBuilder = new StringBuilder();
            // Zero parts are left out: 3725 seconds becomes 1小时2分钟5秒 and 3600 becomes 1小时. With 0
            // seconds left the duration text is empty.
            if (hour > 0) {
                stringBuilder.append(hour);
                stringBuilder.append("小时");
            }
            if (minute > 0) {
                stringBuilder.append(minute);
                stringBuilder.append("分钟");
            }
            if (second > 0) {
                stringBuilder.append(second);
                stringBuilder.append("秒");
            }
            MessageDialog.show(this, "确认离开?", String.format("您的订单在%s内未支付将被取消,请尽快完成支付", stringBuilder.toString()), "确认离开", "继续支付")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        doFinish();
                        return false;
                    });
        }
    }

    private void doFinish() {
        finish();
        // Because a missing extra defaults to FROM_ORDER, only an explicit FROM_SUBMIT opens order
        // details after finishing.
        if (FROM_SUBMIT == getIntent().getIntExtra("from", FROM_ORDER)) {
            OrderDetailsActivity.start(this, mOrderId);
        }
    }

    /**
     * @param from      FROM_SUBMIT 为提交支付，FROM_ORDER 为订单支付
     * @param orderId   订单 id
     * @param payPrice  支付金额
     */
    public static void start(Context context, int from, int orderId, String payPrice) {
        Intent intent = new Intent(context, OnlinePayActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", orderId);
        intent.putExtra("money", payPrice);
        AppUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down.
        RxTimerUtil.cancel();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
