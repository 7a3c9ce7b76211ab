/*
 * Seeds orders with OrderListActivityTest.order and moves them along on the stub TestServer, then
 * checks the logistics screen. The first test pays, ships and adds two traces, then reaches the
 * screen through the order details link. It expects three timeline rows, newest first, with the
 * shipping record last and the red node only on the top row. The second test pays but never ships,
 * starts the screen directly with the "id" extra and expects the empty view.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.TestServer;

import static com.xl.buildingmaterials.Ui.settleUntil;
import static com.xl.buildingmaterials.mine.OrderListActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class CheckLogisticsActivityTest {
    @Test
    public void logisticsShowCompanyNumberAddressAndTheTimelineNewestFirst() {
        Ui.login("13940000021");
        int id = order(5, 1);
        TestServer.SERVER.markPaid(id, "微信支付");
        TestServer.SERVER.ship(id, "圆通快递", "YT123");
        // Each trace is added after the shipment, so the timeline shows the later trace at the
        // top.
        TestServer.SERVER.addExpressTrace(id, "已到达广州转运中心");
        TestServer.SERVER.addExpressTrace(id, "派送中");
        OrderDetailsActivity details = OrderDetailsActivityTest.details(id, "查看物流 >");
        Ui.withText(details.getWindow().getDecorView(), "查看物流 >").performClick();
        CheckLogisticsActivity logistics = (CheckLogisticsActivity) Ui.followNext();
        // The courier number appears only after the logistics request returns, so the test waits
        // for it before reading the screen text.
        settleUntil("logistics", () -> Ui.text(logistics).contains("快递单号：YT123"));
        String text = Ui.text(logistics);
        assertTrue(text, text.contains("物流公司：圆通快递\n收货地址：广东省广州市越秀区环市东路1号"));
        RecyclerView timeline = logistics.findViewById(R.id.mRecyclerView);
        // There are three rows: the two traces plus the entry the server added when the order was
        // shipped.
        assertEquals(3, timeline.getChildCount());
        assertTrue(Ui.text(timeline.getChildAt(0)).contains("派送中"));
        assertTrue(Ui.text(timeline.getChildAt(2)).contains("商家已发货，圆通快递运单号：YT123"));
        // Only the newest row, at position 0, has a visible red node. The row below it keeps its
        // space with INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, timeline.getChildAt(0).findViewById(R.id.mRedNode).getVisibility());
        assertEquals(View.INVISIBLE, timeline.getChildAt(1).findViewById(R.id.mRedNode).getVisibility());
    }

    @Test
    public void anOrderWithoutLogisticsShowsTheEmptyView() {
        Ui.login("13940000022");
        int id = order(5, 1);
        TestServer.SERVER.markPaid(id, "微信支付");
        CheckLogisticsActivity logistics = Ui.start(CheckLogisticsActivity.class, new Intent().putExtra("id", id));
        // The test waits a fixed 1500 ms, then checks both that the empty text is shown and that
        // no courier number appears.
        Ui.settle(1500);
        assertTrue(Ui.text(logistics).contains("暂无物流信息"));
        assertFalse(Ui.text(logistics).contains("快递单号"));
    }
}
