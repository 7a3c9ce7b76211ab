/*
 * Checks how the order confirm screen prices an order as quantity, coupon, address and invoice
 * change. Shared helpers, also used by other tests, save addresses, open the screen and hand back
 * results. Each price change arrives asynchronously, so the tests wait on the displayed pay amount
 * instead of asserting it at once. Screens started for a result are finished and their results
 * delivered by hand with returnResult.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.SaveAddressRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class OrderConfirmTest {
    /**
     * Saves an address for the logged-in user through the API with the fixed detail 1号, and
     * asserts that the save succeeded.
     */
    static void saveAddress(String name, String phone, int province, int city, int region) {
        SaveAddressRequest request = new SaveAddressRequest();
        request.setName(name);
        request.setPhone(phone);
        request.setDetail("1号");
        request.setProvince_id(province);
        request.setCity_id(city);
        request.setRegion_id(region);
        assertTrue(NetWorkManager.getRequest().saveAddress(request).blockingFirst().isSuccess());
    }

    /**
     * Opens the confirm screen with from and the goods lines as a parcelable list, then waits
     * until a pay amount appears, which marks the first pricing as done.
     */
    static Activity confirm(String from, GoodsRequest... goods) {
        Intent intent = new Intent().putExtra("from", from)
                .putParcelableArrayListExtra("goods", new ArrayList<>(Arrays.asList(goods)));
        Activity confirm = Ui.start(OrderConfirmActivity.class, intent);
        Ui.waitUntil("priced", () -> !text(confirm, R.id.tv_actual_payment_amount).isEmpty());
        return confirm;
    }

    /**
     * Reads either a plain TextView or child 1 of a row group, the same layout that
     * AddressTest.type writes to.
     */
    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return (view instanceof TextView ? (TextView) view : (TextView) ((ViewGroup) view).getChildAt(1)).getText().toString();
    }

    static void waitPay(Activity confirm, String pay) {
        Ui.waitUntil("pay " + pay, () -> pay.equals(text(confirm, R.id.tv_actual_payment_amount)));
    }

    /** Delivers the result of a screen started for a result back to its caller, as the system would. */
    static void returnResult(Activity caller, Activity started) {
        assertTrue(started.isFinishing());
        // The started screen's own intent is passed as the request, which is what Robolectric uses
        // to match the result to the caller's pending request.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private static void chooseCoupon(Activity confirm, String name) {
        confirm.findViewById(R.id.mev_coupon).performClick();
        Dialog dialog = Ui.latestDialog();
        // The dialog's list fills after it opens.
        Ui.waitUntil("coupons", () -> ((RecyclerView) dialog.findViewById(R.id.recycle_view)).getChildCount() > 0);
        // A null name picks the no-coupon row; otherwise every row containing name is clicked, so
        // two rows with that text would both be clicked.
        if (name == null) {
            dialog.findViewById(R.id.ll_no_coupon).performClick();
        } else {
            RecyclerView coupons = dialog.findViewById(R.id.recycle_view);
            for (int i = 0; i < coupons.getChildCount(); i++) {
                if (Ui.withText(coupons.getChildAt(i), name) != null) {
                    coupons.getChildAt(i).performClick();
                }
            }
        }
        // Lets the selection settle before confirm reads it.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void pricesForAddressCouponQuantityAndInvoice() throws Exception {
        Ui.login("13930000005");
        saveAddress("赵一", "13930000005", 440000, 440100, 440106);
        saveAddress("钱二", "13930000015", 330000, 330100, 330110);
        Activity confirm = confirm("shop", new GoodsRequest(7, 2, 1));
        // Goods 7 at quantity 2 cost 90. The 20 freight is fully covered by the default
        // free-freight coupon, so the pay is 90 + 20 - 20 = 90.
        waitPay(confirm, "90.0");
        assertEquals("90.0", text(confirm, R.id.tv_total_payment_amount));
        assertEquals("¥20.0", text(confirm, R.id.mev_freight));
        assertEquals("免运费券", text(confirm, R.id.mev_coupon));
        assertEquals("(优惠券抵扣¥20.0)", text(confirm, R.id.tv_coupon_amount));
        assertEquals("赵一   13930000005", text(confirm, R.id.tv_user_name));
        Ui.waitUntil("prompt", () -> text(confirm, R.id.tv_prompt).startsWith("提示:订单商品金额满500元免运费"));
        Ui.waitUntil("invoice", () -> "不开发票".equals(text(confirm, R.id.mev_invoice)));

        RecyclerView goods = confirm.findViewById(R.id.recycle_view);
        ((EditText) goods.getChildAt(0).findViewById(R.id.et_goods_num)).setText("7");
        // At quantity 7 the goods cost 315, or 335 with freight; the coupon shown switches to
        // 满300减30, giving 335 - 30 = 305.
        waitPay(confirm, "305.0");
        assertEquals("满300减30", text(confirm, R.id.mev_coupon));
        assertEquals("¥315.0", text(confirm, R.id.mev_total_goods_amount));

        chooseCoupon(confirm, "免运费券");
        // With free freight instead, the pay is 335 - 20 = 315; with no coupon it is the full 335.
        waitPay(confirm, "315.0");
        assertEquals("免运费券", text(confirm, R.id.mev_coupon));
        chooseCoupon(confirm, null);
        waitPay(confirm, "335.0");
        assertEquals("不使用优惠券", text(confirm, R.id.mev_coupon));

        confirm.findViewById(R.id.sv_address).performClick();
        Activity addresses = Ui.followNext();
        RecyclerView list = addresses.findViewById(R.id.recycle_view);
        Ui.waitUntil("addresses", () -> list.getChildCount() == 2);
        // Row 1 is the second saved address, region 330110, shown as 浙江省 杭州市 余杭区.
        list.getChildAt(1).findViewById(R.id.cl_item).performClick();
        returnResult(confirm, addresses);
        Ui.waitUntil("picked address", () -> text(confirm, R.id.tv_user_name).startsWith("钱二"));
        assertEquals("浙江省 杭州市 余杭区 1号", text(confirm, R.id.tv_address_info));

        // Idles before each invoice click so that earlier posted work has finished.
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.mev_invoice).performClick();
        Activity invoice = Ui.followNext();
        InvoiceInfoTest.fillReceiver(invoice);
        invoice.findViewById(R.id.mSubmit).performClick();
        Ui.toast("保存成功");
        returnResult(confirm, invoice);
        // With the form's default choices, the returned text is 普票-个人-商品类别.
        assertEquals("普票-个人-商品类别", text(confirm, R.id.mev_invoice));

        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.mev_invoice).performClick();
        invoice = Ui.followNext();
        // mNoInvoice returns without the form being filled, and the row goes back to 不开发票.
        invoice.findViewById(R.id.mNoInvoice).performClick();
        returnResult(confirm, invoice);
        assertEquals("不开发票", text(confirm, R.id.mev_invoice));
    }

    @Test
    public void freeFreightOverFiveHundredStockLimitAndNoAddress() {
        Ui.login("13930000007");
        Activity confirm = confirm("shop", new GoodsRequest(4, 1, 2));
        // Goods 4 at quantity 2 pass the 500 free-freight mark, so freight is 0 and the 30-off
        // coupon brings the pay down to 769.
        waitPay(confirm, "769.0");
        assertEquals("¥0.0", text(confirm, R.id.mev_freight));
        assertEquals("满300减30", text(confirm, R.id.mev_coupon));
        assertEquals("+ 请选择收货地址", text(confirm, R.id.tv_add_new_address));

        EditText num = ((RecyclerView) confirm.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.et_goods_num);
        num.setText("100000");
        // A quantity above stock is cut below what was typed, with a toast.
        Ui.toast("已达最大库存");
        assertTrue(Integer.parseInt(num.getText().toString()) < 100000);
        confirm.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        Ui.latestDialog().findViewById(R.id.bt_confirm).performClick();
        // With no address, confirming the pay dialog gives a toast instead of submitting.
        Ui.toast("请选择收货地址");
    }
}
