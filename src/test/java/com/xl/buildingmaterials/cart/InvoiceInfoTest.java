/*
 * Checks the invoice form's validation order, the text it returns to its caller, and what it saves
 * to and reloads from the stub server. fillReceiver is shared with OrderConfirmTest, which reaches
 * the same screen from its invoice row.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.mine.InvoiceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import static com.xl.buildingmaterials.cart.AddressTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mine/InvoiceInfoActivity, reached from cart/OrderConfirmActivity's invoice row. */
@RunWith(AppRunner.class)
public class InvoiceInfoTest {
    /**
     * Fills the receiver part and picks area columns 0, 0, 1, which read 广东省广州市天河区; the final idle
     * lets the picker's confirm reach the form.
     */
    static void fillReceiver(Activity invoice) throws Exception {
        type(invoice, R.id.mUserName, "孙三");
        type(invoice, R.id.mMobile, "13930000008");
        type(invoice, R.id.mAddress, "体育西路3号");
        type(invoice, R.id.mEmail, "sun@example.com");
        invoice.findViewById(R.id.mProvince).performClick();
        assertEquals("广东省广州市天河区", AddressTest.pick(0, 0, 1));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks submit and expects message as the resulting toast, then drains the main looper so the
     * next step sees a settled form.
     */
    private static void submitFor(Activity invoice, String message) {
        invoice.findViewById(R.id.mSubmit).performClick();
        Ui.toast(message);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void companyInvoiceNeedsItsFieldsAndIsSavedAndLoaded() throws Exception {
        Ui.login("13930000008");
        Activity invoice = Ui.start(InvoiceInfoActivity.class, new Intent());
        // Choosing the special invoice forces the company type and disables the personal one; the
        // company fields only become visible afterwards, hence the wait.
        invoice.findViewById(R.id.rb_special_invoice).performClick();
        assertTrue(((RadioButton) invoice.findViewById(R.id.rb_company_invoice)).isChecked());
        assertFalse(invoice.findViewById(R.id.rb_personal_invoice).isEnabled());
        Ui.waitUntil("company fields", () -> invoice.findViewById(R.id.mInvoiceTitle).getVisibility() == View.VISIBLE);

        // Validation stops at the first empty field, in this order: title, tax id, receiver name.
        // The bank and register fields are filled before the receiver check is reached.
        submitFor(invoice, "请输入发票抬头");
        type(invoice, R.id.mInvoiceTitle, "鑫利装饰工程有限公司");
        submitFor(invoice, "请输入纳税人识别号");
        type(invoice, R.id.mIdentify, "91440101MA5XXXXX1");
        type(invoice, R.id.mRegisterAddress, "广州市天河区1号");
        type(invoice, R.id.mRegisterMobile, "020-12345678");
        type(invoice, R.id.mOpenAccount, "工商银行");
        type(invoice, R.id.mBankAccount, "6222000011112222");
        submitFor(invoice, "请输入收票人姓名");
        fillReceiver(invoice);
        ((RadioButton) invoice.findViewById(R.id.rb_goods_details)).setChecked(true);
        submitFor(invoice, "保存成功");
        assertTrue(invoice.isFinishing());
        // The returned extra joins invoice kind, holder type and content with hyphens.
        assertEquals("专票-单位-商品明细", shadowOf(invoice).getResultIntent().getStringExtra("invoice"));
        InvoiceInfoBean saved = NetWorkManager.getRequest().getInvoiceInfo().blockingFirst().getData();
        // The server keeps the chosen area as province, city and district joined by hyphens.
        assertEquals("广东省-广州市-天河区", saved.getAddress());
        assertEquals("91440101MA5XXXXX1", saved.getIdentify());

        Activity again = Ui.start(InvoiceInfoActivity.class, new Intent());
        // A second open loads the saved record, restoring both radio groups and the area text.
        Ui.waitUntil("loaded", () -> OrderConfirmTest.text(again, R.id.mInvoiceTitle).equals("鑫利装饰工程有限公司"));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_special_invoice)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_goods_details)).isChecked());
        assertEquals("广东省-广州市-天河区", OrderConfirmTest.text(again, R.id.mProvince));
    }
}
