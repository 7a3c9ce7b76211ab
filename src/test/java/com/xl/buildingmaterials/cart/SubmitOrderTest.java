/*
 * Drives the order confirmation through submission against the test server and checks the order
 * that results. pay opens the pay dialog, waits for its two pay-mode rows and confirms one row.
 * submit also waits for the confirmation to finish and returns the intent it started. order reads
 * an order back through the app's own request API. The test makes three submissions in sequence on
 * one logged-in account, so each later step relies on the cart and the last order id left by the
 * earlier ones.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.mine.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import stubserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class SubmitOrderTest {
    /** Confirms the pay mode at this row of the order's pay dialog (0 线上支付, 1 对公转账). */
    static void pay(Activity confirm, int mode) {
        confirm.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = Ui.latestDialog();
        RecyclerView modes = dialog.findViewById(R.id.recycle_view);
        // Rows are picked by position, so the test waits until both exist; getChildAt on a missing
        // row returns null and the click would throw.
        Ui.waitUntil("pay modes", () -> modes.getChildCount() == 2);
        modes.getChildAt(mode).findViewById(R.id.tv_payment_mode).performClick();
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    /** Submits the confirmed goods with the pay mode at this row of the dialog. */
    static Intent submit(Activity confirm, int mode) {
        pay(confirm, mode);
        // The next started intent is read only after the confirmation finishes, so it is the one
        // the submit launched.
        Ui.waitUntil("order", confirm::isFinishing);
        return Ui.nextStarted();
    }

    static OrderBean order(int id) {
        // blockingFirst waits for the request observable's first emission, so the order is read
        // synchronously on the test thread.
        return NetWorkManager.getRequest().getOrderDetails(id).blockingFirst().getData();
    }

    @Test
    public void submitTurnsTheGoodsIntoAnOrder() {
        Ui.login("13930000009");
        OrderConfirmTest.saveAddress("周六", "13930000009", 440000, 440300, 440304);
        ShoppingCartTest.addToCart(9, 1, 2);
        ShoppingCartTest.addToCart(10, 1, 1);

        Activity confirm = OrderConfirmTest.confirm("cart", new GoodsRequest(9, 2, 1));
        OrderConfirmTest.waitPay(confirm, "37.0");
        ((EditText) confirm.findViewById(R.id.et_remark)).setText(" 周末送货 ");
        // Row 1 is 对公转账, which leads to the offline success screen rather than online pay.
        Intent offline = submit(confirm, 1);
        int id = TestServer.SERVER.lastOrderId();
        assertEquals(SubmitOfflineOrderSuccessActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals(id, offline.getIntExtra("id", 0));
        OrderBean order = order(id);
        assertEquals(2, TestServer.SERVER.orderStatus(id));
        assertEquals("对公转账", order.getPay_type_text());
        assertEquals(37.0, order.getPay_price(), 0);
        // Only the ordered goods 9 leaves the server cart; goods 10 was added but not ordered, so
        // it stays as the single entry.
        assertEquals(1, ShoppingCartTest.serverCart().size());
        assertEquals(10, ShoppingCartTest.serverCart().get(0).getId());
        OrderDetailsActivity details = Ui.start(OrderDetailsActivity.class, new Intent().putExtra("id", id));
        // The remark was typed with spaces around it, and the details show it without them.
        Ui.settleUntil("remark", () -> Ui.text(details).contains("备注\n周末送货\n"));

        confirm = OrderConfirmTest.confirm("shop", new GoodsRequest(10, 1, 1));
        OrderConfirmTest.waitPay(confirm, "32.0");
        Intent online = submit(confirm, 0);
        id = TestServer.SERVER.lastOrderId();
        assertEquals(OnlinePayActivity.class.getName(), online.getComponent().getClassName());
        assertEquals(id, online.getIntExtra("id", 0));
        assertEquals("32.0", online.getStringExtra("money"));
        assertEquals(OnlinePayActivity.FROM_SUBMIT, online.getIntExtra("from", 0));
        assertEquals("线上支付", order(id).getPay_type_text());
        // This order came from "shop" rather than "cart", and the cart still holds its one entry,
        // so this path leaves cart goods alone.
        assertEquals(1, ShoppingCartTest.serverCart().size());
        assertTrue(order(id).getOrdergoods().size() == 1);

        // A submit that never reaches the server says so, and the confirmation stays.
        confirm = OrderConfirmTest.confirm("shop", new GoodsRequest(10, 1, 1));
        OrderConfirmTest.waitPay(confirm, "32.0");
        // The failure applies to the next order/add call. pay is used instead of submit because
        // the confirmation is expected not to finish.
        TestServer.SERVER.failNext("order/add");
        pay(confirm, 0);
        Ui.toast("提交失败，请重试");
        assertFalse(confirm.isFinishing());
        // The last order id still matches the online order, so the failed submit created no order.
        assertEquals(id, TestServer.SERVER.lastOrderId());
    }
}
