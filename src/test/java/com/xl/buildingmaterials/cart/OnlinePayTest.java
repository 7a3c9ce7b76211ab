/*
 * Exercises the online pay screen for orders created straight through the API, with the wallet
 * SDKs answering through a replaceable hook instead of a real app. Without a replaced hook, both
 * wallets fail and the order stays unpaid. The second test swaps JPay.answer for one that marks
 * the order paid on the stub server before reporting success, and restores the old hook in
 * finally.
 */
package com.xl.buildingmaterials.cart;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jpay.wxpay.JPay;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.mine.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.TestServer;

import static com.xl.buildingmaterials.cart.OrderConfirmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class OnlinePayTest {
    /** A new order of the logged-in user (to the default address), as order/add makes it. */
    static int newOrder(int payType, GoodsRequest goods) {
        // Builds the request that order submit sends, with source shop, the given pay type and a
        // single goods line, then returns the new order's id from the response.
        SubmitOrderRequest request = new SubmitOrderRequest();
        request.setFromType("shop");
        request.setPayType(payType);
        request.setData(Arrays.asList(goods));
        return NetWorkManager.getRequest().submitOrder(request).blockingFirst().getData().getOrder_info().getId();
    }

    /** A new online order of a new user, open in OnlinePayActivity as order/add left it. */
    private static ActivityController<OnlinePayActivity> openPay(String mobile) {
        Ui.login(mobile);
        // An address is saved first, because newOrder relies on the user's default address.
        OrderConfirmTest.saveAddress("吴七", mobile, 440000, 440100, 440104);
        int id = newOrder(30, new GoodsRequest(8, 2, 1));
        // The money extra is given as text here; it is not read back from the new order.
        Intent intent = new Intent().putExtra("from", OnlinePayActivity.FROM_SUBMIT).putExtra("id", id).putExtra("money", "84.0");
        ActivityController<OnlinePayActivity> controller = Robolectric.buildActivity(OnlinePayActivity.class, intent).setup().visible();
        // The countdown starts just under 24 hours, so its first ticks read 23:59:.
        Ui.waitUntil("countdown", () -> text(controller.get(), R.id.tv_balance_pay_time).startsWith("支付剩余时间    23:59:"));
        return controller;
    }

    @Test
    public void walletsAnswerUnpaidAndTheOrderStaysUnpaid() {
        ActivityController<OnlinePayActivity> controller = openPay("13930000010");
        Activity pay = controller.get();
        int id = pay.getIntent().getIntExtra("id", 0);
        assertEquals("84.0", text(pay, R.id.tv_payment_amount));

        pay.findViewById(R.id.bt_pay).performClick();
        // With no mode chosen, the pay click goes to WeChat, which fails with this toast.
        Ui.toast("支付失败>-1 微信支付不可用");
        RecyclerView modes = pay.findViewById(R.id.recycle_view);
        // Row 1 of the mode list selects Alipay.
        modes.getChildAt(1).findViewById(R.id.tv_payment_mode).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        Ui.toast("支付失败>-1 支付宝支付不可用");
        // After both failures the status is still 1 and the pay button is enabled for another try.
        assertEquals(1, TestServer.SERVER.orderStatus(id));
        assertTrue(pay.findViewById(R.id.bt_pay).isEnabled());

        // Back asks for confirmation; confirming finishes the screen and opens the order's details
        // with the same id.
        pay.onBackPressed();
        AlertDialog leave = (AlertDialog) Ui.latestDialog();
        assertTrue(Ui.text(leave.getWindow().getDecorView()).contains("确认离开?"));
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(pay.isFinishing());
        Intent details = Ui.nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getIntExtra("id", 0));
        controller.destroy();
    }

    @Test
    public void aPaidWechatPaymentOpensThePayResult() {
        ActivityController<OnlinePayActivity> controller = openPay("13930000011");
        int id = controller.get().getIntent().getIntExtra("id", 0);
        // The current hook is kept so that finally can restore it for later tests.
        JPay.WxPayAnswer unpaid = JPay.answer;
        // The order is marked paid on the server before onPaySuccess runs, so the result screen
        // and the status check both see it paid.
        JPay.answer = listener -> {
            TestServer.SERVER.markPaid(id, "微信支付");
            listener.onPaySuccess();
        };
        try {
            controller.get().findViewById(R.id.bt_pay).performClick();
            Ui.waitUntil("paid", controller.get()::isFinishing);
            Activity result = Ui.followNext();
            assertEquals(PayResultActivity.class, result.getClass());
            assertEquals("微信支付", text(result, R.id.tv_pay_type));
            // The amount shown is the money extra with a ¥ prefix, and status 3 is what markPaid
            // leaves.
            assertEquals("¥84.0", text(result, R.id.tv_pay_money));
            assertEquals(3, TestServer.SERVER.orderStatus(id));
            controller.destroy();
        } finally {
            JPay.answer = unpaid;
        }
    }
}
