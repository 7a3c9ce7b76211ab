/*
 * Drives OrderDetailsActivity against the stub server through the shared Ui helpers. Orders are
 * placed with OrderListActivityTest.order and moved on the server (paid, shipped, voucher
 * approved), then opened by id with details, which waits until the fragment's text has loaded. The
 * first test checks the shown fields and the intents started by the voucher, support-phone and
 * goods taps. The second drives cancel, revoke and confirm-receipt and reads the server status
 * afterwards, and the third maps each seeded status to the fragment class that shows it. Dialogs
 * are answered with ok, which presses the latest dialog's positive button, so each ok must follow
 * the tap that opens its dialog.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import cc.shinichi.library.view.ImagePreviewActivity;
import stubserver.TestServer;

import static com.xl.buildingmaterials.mine.OrderListActivityTest.ok;
import static com.xl.buildingmaterials.Ui.settleUntil;
import static com.xl.buildingmaterials.mine.OrderListActivityTest.order;
import static com.xl.buildingmaterials.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class OrderDetailsActivityTest {
    /** The details of an order, once its fragment shows the text. */
    static OrderDetailsActivity details(int id, String text) {
        // The order id travels as the "id" extra. Waiting for the given text means callers get a
        // screen whose fragment has loaded, not one still waiting on its request.
        OrderDetailsActivity activity = Ui.start(OrderDetailsActivity.class, new Intent().putExtra("id", id));
        settleUntil(text, () -> Ui.text(activity).contains(text));
        return activity;
    }

    @Test
    public void detailsShowTheOrderItsVoucherAndOfferTheSupportPhone() {
        Ui.login("13940000011");
        int id = order(4, 2);
        // The voucher is uploaded through the app's own request and then approved on the server,
        // so goods 4 x2 reaches the wait-send state with a balance still due, the status text
        // waited for below.
        NetWorkManager.getRequest().uploadPaymentVoucher("/static/v-j7.png", id, "已转账").blockingFirst();
        TestServer.SERVER.approveVoucher(id, 100);
        OrderDetailsActivity activity = details(id, "状态：待发货（待付尾款）");
        String text = Ui.text(activity);
        // Each string is checked on its own, so a failure message names the missing piece together
        // with the whole screen text.
        for (String shown : new String[] {"张三  13900000000", "广东省广州市越秀区环市东路1号", "立邦 净味五合一乳胶漆", "x2",
                "需付款\n￥598.0", "￥498.00", "查看凭证", "上传尾款凭证", "申请取消"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
        // This order has no contract link; seed order 4 in the last test is one that has it.
        assertFalse(text.contains("查看合同"));
        Ui.withText(activity.getWindow().getDecorView(), "查看凭证").performClick();
        Intent preview = Ui.nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets a full URL: the server base URL with its api/ segment replaced by the
        // uploaded relative path, so the path is resolved against the stub server's host.
        assertEquals(Arrays.asList(TestServer.SERVER.baseUrl().replace("api/", "static/v-j7.png")),
                preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_LIST));

        Ui.settle(50);
        activity.findViewById(R.id.mCustomService).performClick();
        // The confirm dialog is polled for until it is showing with its question. Pressing OK must
        // then start a dial intent to the support number.
        settleUntil("phone dialog", () -> Ui.latestDialog() != null && Ui.latestDialog().isShowing()
                && Ui.text(Ui.latestDialog().getWindow().getDecorView()).contains("是否拨打客服电话?"));
        ok();
        Intent dial = Ui.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        ((RecyclerView) activity.findViewById(R.id.goods_recycler_view)).getChildAt(0).performClick();
        // Tapping the first goods row opens that goods' details with id 4, the goods this order
        // was placed for.
        Intent goods = Ui.nextStarted();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(4, goods.getIntExtra("id", 0));
    }

    @Test
    public void detailsActionsCancelRevokeAndConfirmReceipt() {
        Ui.login("13940000012");
        // Three orders of one user in three states: one left unpaid, one marked paid, and one paid
        // and shipped with a carrier and tracking number.
        int unpaid = order(1, 1);
        int paid = order(2, 1);
        TestServer.SERVER.markPaid(paid, "微信支付");
        int shipped = order(3, 1);
        TestServer.SERVER.markPaid(shipped, "微信支付");
        TestServer.SERVER.ship(shipped, "中通快递", "ZT1");

        // Cancelling the unpaid order closes the screen and sets status 9, the status the last
        // test shows with CancelOrderFragment.
        OrderDetailsActivity activity = details(unpaid, "取消订单");
        Ui.withText(activity.getWindow().getDecorView(), "取消订单").performClick();
        ok();
        toast("取消订单成功");
        assertTrue(activity.isFinishing());
        assertEquals(9, TestServer.SERVER.orderStatus(unpaid));

        // For the paid order the cancel request puts it under review and turns the button into a
        // revoke; revoking brings the request button back.
        OrderDetailsActivity send = details(paid, "申请取消");
        Ui.withText(send.getWindow().getDecorView(), "申请取消").performClick();
        ok();
        toast("提交成功，等待后台审核~");
        settleUntil("revoke", () -> Ui.withText(send.getWindow().getDecorView(), "撤销取消申请") != null);
        assertTrue(Ui.text(send).contains("待发货（取消审核中）"));
        Ui.withText(send.getWindow().getDecorView(), "撤销取消申请").performClick();
        ok();
        toast("撤销申请成功");
        settleUntil("cancel again", () -> Ui.withText(send.getWindow().getDecorView(), "申请取消") != null);

        // Confirming receipt opens the to-be-evaluated list and finishes this screen. Status 7
        // matches CompleteOrderFragment in the status mapping below.
        OrderDetailsActivity receive = details(shipped, "确认收货");
        Ui.withText(receive.getWindow().getDecorView(), "确认收货").performClick();
        ok();
        toast("确认收货成功");
        Intent next = Ui.nextStarted();
        assertEquals(ToBeEvaluatedListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(receive.isFinishing());
        assertEquals(7, TestServer.SERVER.orderStatus(shipped));
    }

    /** The seed account's orders 1..9 (statuses 1..9), only read: each status has its own fragment. */
    @Test
    public void eachStatusShowsItsFragment() {
        Ui.login("13800000000");
        // The array is indexed by id - 1. For example, order 5 expects the fifth class,
        // WaitReceiveOrderFragment.
        Class<?>[] fragments = {WaitPayOrderFragment.class, WaitPayOrderUploadPaymentVoucherFragment.class,
                WaitSendOrderFragment.class, WaitSendOrderUploadPaymentVoucherFragment.class, WaitReceiveOrderFragment.class,
                WaitReceivedOrderUploadPaymentVoucherFragment.class, CompleteOrderFragment.class,
                CompleteOrderUploadPaymentVoucherFragment.class, CancelOrderFragment.class};
        for (int id = 1; id <= 9; id++) {
            OrderDetailsActivity activity = details(id, "状态：");
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.rl_order_details);
            assertEquals(fragments[id - 1], shown.getClass());
            View logistics = shown.getView().findViewById(R.id.tv_check_logistics);
            // Only statuses 5 to 8, the wait-receive and complete fragments with and without
            // voucher upload, show the logistics link; statuses 1 to 4 and 9 must hide it.
            assertEquals("order " + id, id >= 5 && id <= 8, logistics.getVisibility() == View.VISIBLE);
        }
        // Seed order 4 carries a contract, and its preview's first image is a static contract
        // image.
        OrderDetailsActivity withContract = details(4, "查看合同");
        Ui.withText(withContract.getWindow().getDecorView(), "查看合同").performClick();
        assertTrue(Ui.nextStarted().getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_LIST).get(0).endsWith("/static/contract-1.png"));
    }
}
