/*
 * Follows an offline-paid order from the submit success screen into its details and the voucher
 * upload screen, once for the first payment and once for the balance. Images come from
 * PictureSelector, but its result is handed back through Robolectric's shadow instead of a real
 * picker. The stub server's order status is read after each upload.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.mine.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.TestServer;

import static com.xl.buildingmaterials.cart.OrderConfirmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class OfflinePayTest {
    /** The order's details, from where its 上传支付凭证 or 上传尾款凭证 opens OfflinePayActivity. */
    private static Activity open(Activity details, String button) {
        // Both stage labels sit on the same mUploadPayment id, so the text is what tells the two
        // stages apart; settleUntil lets the details load until that label appears.
        Ui.settleUntil(button, () -> Ui.text(details).contains(button));
        Ui.click(details, R.id.mUploadPayment);
        Activity offline = Ui.followNext();
        // The payee name is filled in after the screen opens, so its arrival marks the screen as
        // ready.
        Ui.waitUntil("payee", () -> "鑫利建材有限公司".equals(text(offline, R.id.mev_company_name)));
        return offline;
    }

    /** Picks one image in PictureSelector (its result delivered as the system would) and waits for its upload. */
    private static void addImage(Activity offline) throws Exception {
        RecyclerView images = offline.findViewById(R.id.recycle_view);
        // There is one item before picking; a successful upload raises the count to two, which the
        // final wait checks.
        Ui.waitUntil("add button", () -> images.getChildCount() == 1);
        // PictureSelector ignores a pick within 800 ms of the last.
        Ui.settle(900);
        images.getChildAt(0).performClick();
        // The picker screen never really runs; its intent is kept so the result can be matched to
        // that request.
        Intent picker = Ui.nextStarted();
        File file = File.createTempFile("voucher", ".png");
        // The upload only needs a file that exists and holds a few bytes.
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        // putIntentResult packs the media list the way the picker's own result would carry it.
        shadowOf(offline).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        Ui.waitUntil("uploaded", () -> images.getAdapter().getItemCount() == 2);
    }

    @Test
    public void paymentAndBalanceVouchersGoUnderReview() throws Exception {
        Ui.login("13930000012");
        OrderConfirmTest.saveAddress("冯九", "13930000012", 440000, 440100, 440104);
        ShoppingCartTest.addToCart(8, 1, 1);
        Intent submitted = SubmitOrderTest.submit(OrderConfirmTest.confirm("cart", new GoodsRequest(8, 1, 1)), 1);
        // lastOrderId gives the id of the order just made, so later checks can read server state
        // by id.
        int id = TestServer.SERVER.lastOrderId();
        Activity success = Ui.start(SubmitOfflineOrderSuccessActivity.class, submitted);
        Ui.click(success, R.id.tv_to_order);
        Activity offline = open(Ui.followNext(), "上传支付凭证");
        assertTrue(Ui.text(offline).contains("上传付款凭证"));
        assertEquals("3602 0001 0920 0123 456", text(offline, R.id.mev_company_account));
        // An upload with no image is refused by a toast.
        offline.findViewById(R.id.bt_upload_voucher).performClick();
        Ui.toast("请上传打款凭证图片");

        addImage(offline);
        ((EditText) offline.findViewById(R.id.et_remark)).setText("已转账52元");
        offline.findViewById(R.id.bt_upload_voucher).performClick();
        Ui.toast("上传成功，请等待审核");
        assertTrue(offline.isFinishing());
        // After the first voucher, the order status is 2 and the server holds exactly one voucher
        // plus the remark.
        assertEquals(2, TestServer.SERVER.orderStatus(id));
        assertEquals(1, SubmitOrderTest.order(id).getPayment_voucher().size());
        assertEquals("已转账52元", SubmitOrderTest.order(id).getOffline_payment_remark());

        // approveVoucher(id, 30) moves the order on, so its details now offer 上传尾款凭证.
        TestServer.SERVER.approveVoucher(id, 30);
        Activity balance = open(Ui.start(OrderDetailsActivity.class, new Intent().putExtra("id", id)), "上传尾款凭证");
        assertTrue(Ui.text(balance).contains("上传尾款凭证"));
        addImage(balance);
        balance.findViewById(R.id.bt_upload_voucher).performClick();
        Ui.toast("上传成功，请等待审核");
        // The balance upload leaves offline_balance_status at 20 and the order status at 4.
        assertEquals(20, SubmitOrderTest.order(id).getOffline_balance_status());
        assertEquals(4, TestServer.SERVER.orderStatus(id));
    }
}
