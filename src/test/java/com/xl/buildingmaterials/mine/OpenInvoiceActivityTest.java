/*
 * Tests the invoice flow reached from the fourth order tab. saveInvoiceInfo stores personal
 * invoice details, and open starts OrderListActivity on index 3, clicks the apply-invoice button
 * and follows to OpenInvoiceActivity. The first test checks which orders are listed, the money for
 * the checked orders, the submitted record, and its logistics once TestServer ships it. The second
 * test checks the order of the submit checks, the empty logistics view, and that invoiced orders
 * no longer appear.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.InvoiceRequestBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import stubserver.TestServer;

import static com.xl.buildingmaterials.mine.OrderEvaluateActivityTest.received;
import static com.xl.buildingmaterials.Ui.settleUntil;
import static com.xl.buildingmaterials.mine.OrderListActivityTest.order;
import static com.xl.buildingmaterials.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class OpenInvoiceActivityTest {
    /** Saves personal invoice details through the app's invoice/edit request. */
    static void saveInvoiceInfo() {
        // The address is stored with dashes and the detail separately. The logistics screen later
        // shows them joined, as address followed by detail.
        InvoiceRequestBean info = new InvoiceRequestBean();
        info.setType(1);
        info.setRise_type(1);
        info.setContent_type(1);
        info.setName("张三");
        info.setMobile("13900000000");
        info.setAddress("广东省-广州市-越秀区");
        info.setDetail("环市东路1号");
        info.setEmail("a@b.cn");
        NetWorkManager.getRequest().submitInvoice(info).blockingFirst();
    }

    static OpenInvoiceActivity open(String text) {
        OrderListActivity list = Ui.start(OrderListActivity.class, new Intent().putExtra("index", 3));
        // Index 3 is the fourth tab, and the apply-invoice button is looked up inside that tab's
        // page.
        Ui.withText(OrderListActivityTest.tab(list.viewPager, 3, "申请开票"), "申请开票").performClick();
        OpenInvoiceActivity invoice = (OpenInvoiceActivity) Ui.followNext();
        settleUntil(text, () -> Ui.text(invoice).contains(text));
        return invoice;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: the order count shows on one line
    public void invoiceCheckedOrdersThenTheRecordAndItsLogisticsShow() {
        Ui.login("13940000051");
        saveInvoiceInfo();
        // Two orders are received and listed. The third is only paid, so it is left out: the count
        // is 2 and its goods do not appear.
        received(1);
        received(2);
        TestServer.SERVER.markPaid(order(3, 1), "微信支付");
        OpenInvoiceActivity invoice = open("共2个订单");
        // One line is checked only with native graphics, which measure real text widths.
        assertEquals(1, ((TextView) invoice.findViewById(R.id.tv_total_num)).getLineCount());
        assertFalse(Ui.text(invoice).contains("SBS改性沥青防水卷材"));
        RecyclerView orders = invoice.findViewById(R.id.mRecyclerView);
        // Checking only the second row gives 209.00 and leaves check-all off. Check-all then gives
        // 497.00, so the first order accounts for the other 288.00.
        orders.getChildAt(1).findViewById(R.id.cb_check).performClick();
        assertEquals("209.00", Ui.text(invoice.findViewById(R.id.tv_order_money)).trim());
        assertFalse(((CheckBox) invoice.findViewById(R.id.cb_check_all)).isChecked());
        invoice.findViewById(R.id.cb_check_all).performClick();
        assertEquals("497.00", Ui.text(invoice.findViewById(R.id.tv_order_money)).trim());
        Ui.settle(50);
        invoice.findViewById(R.id.bt_pay).performClick();
        toast("提交成功");
        InvoicedActivity records = (InvoicedActivity) Ui.followNext();
        settleUntil("record", () -> Ui.text(records).contains("497.00"));
        assertTrue(Ui.text(records).contains("待开票"));
        assertTrue(Ui.text(records).contains("东方雨虹 JS防水涂料"));

        // Shipping the latest record on the server does not change an open screen, so a new
        // InvoicedActivity is started to load the shipped status.
        TestServer.SERVER.shipInvoice(TestServer.SERVER.lastInvoiceRecordId(), "顺丰速运", "SF999");
        InvoicedActivity shipped = Ui.start(InvoicedActivity.class, new Intent());
        settleUntil("shipped", () -> Ui.text(shipped).contains("已寄出"));
        ((RecyclerView) shipped.findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        InvoicedLogisticsActivity logistics = (InvoicedLogisticsActivity) Ui.followNext();
        settleUntil("logistics", () -> Ui.text(logistics).contains("快递单号：SF999"));
        assertTrue(Ui.text(logistics).contains("物流公司：顺丰速运\n收货地址：广东省-广州市-越秀区环市东路1号"));
        assertTrue(Ui.text(logistics).contains("发票已寄出，顺丰速运运单号：SF999"));
    }

    @Test
    public void submittingNeedsAnOrderAndInvoiceDetailsAndInvoicedOrdersLeave() {
        Ui.login("13940000052");
        received(4);
        OpenInvoiceActivity invoice = open("共1个订单");
        // The submit checks run in this order: with no order chosen the screen asks for one, then
        // with no invoice details it asks for those. Only after saveInvoiceInfo does the submit
        // succeed.
        invoice.findViewById(R.id.bt_pay).performClick();
        toast("请选择订单");
        Ui.settle(50);
        invoice.findViewById(R.id.cb_check_all).performClick();
        Ui.settle(50);
        invoice.findViewById(R.id.bt_pay).performClick();
        toast("请先填写发票信息");
        saveInvoiceInfo();
        Ui.settle(50);
        invoice.findViewById(R.id.bt_pay).performClick();
        toast("提交成功");
        InvoicedActivity records = (InvoicedActivity) Ui.followNext();
        settleUntil("record", () -> Ui.text(records).contains("待开票"));
        ((RecyclerView) records.findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        InvoicedLogisticsActivity logistics = (InvoicedLogisticsActivity) Ui.followNext();
        // A record that has not been shipped has no logistics, so after a fixed wait the empty
        // view shows and no courier number appears.
        Ui.settle(1500);
        assertTrue(Ui.text(logistics).contains("暂无物流信息"));
        assertFalse(Ui.text(logistics).contains("快递单号"));

        OrderListActivity list = Ui.start(OrderListActivity.class, new Intent().putExtra("index", 3));
        // Once invoiced, the order stays on the fourth tab but no longer offers apply-invoice.
        assertFalse(Ui.text(OrderListActivityTest.tab(list.viewPager, 3, "去评价")).contains("申请开票"));
        OpenInvoiceActivity none = Ui.start(OpenInvoiceActivity.class, new Intent());
        Ui.settle(1500);
        // A fresh invoice screen finds no order it can invoice, so no order count is shown.
        assertFalse(Ui.text(none).contains("个订单"));
    }
}
