/*
 * Tests OrderListActivity's tabs and row buttons, and holds the helpers the other order tests
 * import. order places an order through the app's own requests, first saving an address when the
 * account has none. ok answers the latest dialog, tab switches the pager to a page and waits for
 * its text, and row reads a laid-out row by adapter position. Each test logs in a fresh account,
 * creates orders, and moves them on the stub server (paid, voucher approved or rejected, shipped).
 * It then checks which tab shows each order, which buttons its row offers, which intents those
 * buttons start and how paging adds a second page.
 */
package com.xl.buildingmaterials.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.base.ViewPagerAdapter;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.SaveAddressRequest;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.mine.adapter.OrderListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import stubserver.TestServer;

import static com.xl.buildingmaterials.Ui.settleUntil;
import static com.xl.buildingmaterials.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class OrderListActivityTest {
    /** Submits an online-pay order of one goods (sku 1) through the app's requests; its id. */
    static int order(int goodsId, int num) {
        // Submitting needs an address. One is saved only when the account's list is empty, so
        // repeated calls reuse it, and its name, phone and street are what the details test later
        // finds on screen.
        if (NetWorkManager.getRequest().getMyAddress().blockingFirst().getData().isEmpty()) {
            SaveAddressRequest a = new SaveAddressRequest();
            a.setName("张三");
            a.setPhone("13900000000");
            a.setDetail("环市东路1号");
            a.setProvince_id(440000);
            a.setCity_id(440100);
            a.setRegion_id(440104);
            NetWorkManager.getRequest().saveAddress(a).blockingFirst();
        }
        SubmitOrderRequest r = new SubmitOrderRequest();
        r.setPayType(30);
        r.setData(Collections.singletonList(new GoodsRequest(goodsId, num, 1)));
        // The id is read from the submit response's order_info, so no list has to be searched for
        // the new order.
        return NetWorkManager.getRequest().submitOrder(r).blockingFirst().getData().getOrder_info().getId();
    }

    /** Clicks OK on the dialog shown last. */
    static void ok() {
        ((AlertDialog) Ui.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The page of a tab, shown and loaded until it holds the text. */
    static View tab(ViewPager pager, int tab, String text) {
        // setCurrentItem comes first so the pager creates the page's view. getItem returns the
        // adapter's fragment at that index, and its view is then polled for the text.
        pager.setCurrentItem(tab);
        View page = ((ViewPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        settleUntil(text, () -> Ui.text(page).contains(text));
        return page;
    }

    @Test
    public void mineEntryOpensItsTabWithTheRowsButtons() {
        Ui.login("13940000001");
        // One unpaid goods-1 order and one paid goods-2 order. The paid one must show on the
        // wait-send tab, and the unpaid one on the wait-pay tab without goods 2.
        order(1, 1);
        int paid = order(2, 1);
        TestServer.SERVER.markPaid(paid, "微信支付");
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_mine).performClick();
        Ui.settle(300);
        // The wait-send shortcut on the mine page opens the list on tab index 1.
        main.findViewById(R.id.tv_order_to_send).performClick();
        OrderListActivity list = (OrderListActivity) Ui.followNext();
        assertEquals(1, list.viewPager.getCurrentItem());
        View send = tab(list.viewPager, 1, "状态：待发货");
        assertTrue(Ui.text(send).contains("东方雨虹 JS防水涂料"));
        assertTrue(Ui.text(send).contains("申请取消"));
        assertFalse(Ui.text(send).contains("撤销取消申请"));
        View pay = tab(list.viewPager, 0, "状态：待付款");
        assertTrue(Ui.text(pay).contains("去支付"));
        assertFalse(Ui.text(pay).contains("JS防水涂料"));

        // A removed tab's page leaves the pager, and the next tab's page stays in it.
        ViewPagerAdapter pages = (ViewPagerAdapter) list.viewPager.getAdapter();
        Fragment first = pages.getItem(0);
        // Removing tab 0 must destroy its fragment's view once the looper idles, while tab 1's
        // page stays attached to the same pager.
        pages.removeFragment(0);
        ShadowLooper.idleMainLooper();
        assertNull(first.getView());
        assertSame(list.viewPager, send.getParent());
    }

    /** The order/index rows of a tab as the screen shows them, row 0 first. */
    static View row(View page, int position) {
        // findViewByPosition returns null for a row that is not laid out, so this only reaches
        // rows on screen.
        return ((RecyclerView) page.findViewById(R.id.recycle_view)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void rowActionsCancelRevokeAndConfirmReceipt() {
        Ui.login("13940000002");
        int paid = order(2, 1);
        TestServer.SERVER.markPaid(paid, "微信支付");
        int shipped = order(4, 1);
        TestServer.SERVER.markPaid(shipped, "支付宝支付");
        TestServer.SERVER.ship(shipped, "顺丰速运", "SF100");
        OrderListActivity list = Ui.start(OrderListActivity.class, new Intent().putExtra("index", 1));
        View send = tab(list.viewPager, 1, "申请取消");
        Ui.withText(send, "申请取消").performClick();
        // The dialog's question is read before ok, so the check proves the intended dialog is the
        // one answered.
        assertTrue(Ui.text(Ui.latestDialog().getWindow().getDecorView()).contains("是否申请取消订单？"));
        ok();
        toast("提交成功，等待后台审核~");
        settleUntil("revoke", () -> Ui.text(send).contains("撤销取消申请"));
        assertTrue(Ui.text(send).contains("待发货（取消审核中）"));
        assertFalse(Ui.text(send).contains("申请取消\n"));
        Ui.withText(send, "撤销取消申请").performClick();
        ok();
        toast("撤销申请成功");
        settleUntil("cancel again", () -> Ui.text(send).contains("申请取消\n"));
        // After the request and the revoke, the paid order is back at status 3, the wait-send
        // status in the details test's mapping.
        assertEquals(3, TestServer.SERVER.orderStatus(paid));

        View receive = tab(list.viewPager, 2, "确认收货");
        Ui.withText(receive, "确认收货").performClick();
        ok();
        toast("确认收货成功");
        // Confirming receipt moves the tab's only order away, leaving the empty-list text.
        settleUntil("left the tab", () -> Ui.text(receive).contains("暂无相关订单"));
        // On tab 3 the completed order offers both invoice and review. The review button starts
        // the to-be-evaluated list with a one-element list, as the order has one goods line.
        View done = tab(list.viewPager, 3, "去评价");
        assertTrue(Ui.text(done).contains("申请开票"));
        Ui.withText(done, "去评价").performClick();
        Intent next = Ui.nextStarted();
        assertEquals(ToBeEvaluatedListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((List<?>) next.getExtras().getSerializable("list")).size());
    }

    @Test
    public void rowButtonsOpenPayVoucherUploadsAndDetails() {
        Ui.login("13940000003");
        int unpaid = order(1, 1);
        int rejected = order(2, 1);
        // The rejected order's voucher was refused, so it stays on the wait-pay tab with an upload
        // button. The balance order's voucher was approved, so it shows on the wait-send tab with
        // a balance upload.
        NetWorkManager.getRequest().uploadPaymentVoucher("http://127.0.0.1/v.png", rejected, "").blockingFirst();
        TestServer.SERVER.rejectVoucher(rejected, "金额不符");
        int balance = order(4, 2);
        NetWorkManager.getRequest().uploadPaymentVoucher("http://127.0.0.1/v.png", balance, "").blockingFirst();
        TestServer.SERVER.approveVoucher(balance, 100);
        OrderListActivity list = Ui.start(OrderListActivity.class, new Intent());
        View pay = tab(list.viewPager, 0, "上传支付凭证");
        Ui.withText(pay, "去支付").performClick();
        Intent next = Ui.nextStarted();
        assertEquals("com.xl.buildingmaterials.cart.OnlinePayActivity", next.getComponent().getClassName());
        assertEquals(unpaid, next.getIntExtra("id", 0));
        // The amount travels as a string extra: "288.0" for one unit of goods 1.
        assertEquals("288.0", next.getStringExtra("money"));
        Ui.withText(pay, "上传支付凭证").performClick();
        next = Ui.nextStarted();
        assertEquals(rejected, next.getIntExtra("id", 0));
        // Each default is the opposite of the expected value, so a missing isBalance extra fails
        // the check.
        assertFalse(next.getBooleanExtra("isBalance", true));
        View send = tab(list.viewPager, 1, "上传尾款凭证");
        Ui.withText(send, "上传尾款凭证").performClick();
        next = Ui.nextStarted();
        assertEquals(balance, next.getIntExtra("id", 0));
        assertTrue(next.getBooleanExtra("isBalance", false));

        // A newer order takes row 0 on the reload: its goods open its own details.
        int newer = order(3, 1);
        // Switching to tab 1 and back to tab 0 reloads tab 0, and tab waits until goods 3's name
        // shows. After that reload the rejected order has moved to row 1.
        list.viewPager.setCurrentItem(1);
        tab(list.viewPager, 0, "SBS改性沥青防水卷材");
        ((ViewGroup) row(pay, 0).findViewById(R.id.goods_recycler_view)).getChildAt(0).performClick();
        assertEquals(newer, Ui.nextStarted().getIntExtra("id", 0));
        // Tapping the row itself opens that order's details, while the goods cell above passed the
        // newer order's id.
        row(pay, 1).performClick();
        next = Ui.nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rejected, next.getIntExtra("id", 0));
    }

    @Test
    public void aTabLoadsTenOrdersAPageAndTheNextOnLoadMore() {
        Ui.login("13940000004");
        // Eleven orders are one more than a page of ten, so the second page holds exactly one.
        for (int i = 0; i < 11; i++) {
            order(9, 1);
        }
        OrderListActivity list = Ui.start(OrderListActivity.class, new Intent());
        View pay = tab(list.viewPager, 0, "去支付");
        RecyclerView rows = pay.findViewById(R.id.recycle_view);
        // The first load must stop at ten rows; autoLoadMore then asks for the next page, which
        // appends the eleventh.
        settleUntil("page 1", () -> ((OrderListAdapter) rows.getAdapter()).getData().size() == 10);
        ((SmartRefreshLayout) pay.findViewById(R.id.refresh_layout)).autoLoadMore();
        settleUntil("page 2", () -> ((OrderListAdapter) rows.getAdapter()).getData().size() == 11);
    }
}
