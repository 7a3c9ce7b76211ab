/*
 * Places two orders for a new user, one with OrderListActivityTest.order and one with a direct
 * submitOrder request, then opens the coupons from the Mine tab. OrderListActivityTest.tab waits
 * for a page of the coupon view pager to show a given text: page 0 holds unused coupons, page 1
 * used ones and page 2 expired ones. The first test also checks that the go-use button closes the
 * screen and leaves MainActivity on its home page. The second test only reads the seed account.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import static com.xl.buildingmaterials.Ui.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class MyCouponActivityTest {
    @Test
    public void couponTabsShowUnusedAndUsedAndGoUseReturnsHome() {
        Ui.login("13940000041");
        OrderListActivityTest.order(1, 1);
        SubmitOrderRequest r = new SubmitOrderRequest();
        r.setPayType(30);
        r.setCouponId(-1);
        r.setData(Collections.singletonList(new GoodsRequest(2, 2, 1)));
        // blockingFirst makes sure the order is stored before the coupon screen loads, since the
        // used tab is expected to list a coupon.
        NetWorkManager.getRequest().submitOrder(r).blockingFirst();

        MainActivity main = Ui.start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_mine).performClick();
        // The settle lets the Mine fragment's view exist before cl_ticket is looked up and
        // clicked.
        Ui.settle(300);
        main.findViewById(R.id.cl_ticket).performClick();
        MyCouponActivity coupons = (MyCouponActivity) Ui.followNext();
        View unused = OrderListActivityTest.tab(coupons.viewPager, 0, "免运费券");
        assertFalse(Ui.text(unused).contains("满300减30"));
        assertTrue(Ui.text(unused).contains("订单运费全免"));
        View used = OrderListActivityTest.tab(coupons.viewPager, 1, "满300减30");
        // On the used tab the status line replaces the go-use button, so there is no button text
        // to find.
        assertTrue(Ui.text(used).contains("已使用\n"));
        assertFalse(Ui.text(used).contains("去使用"));

        Ui.withText(unused, "去使用").performClick();
        // Go-use finishes the coupon screen, and the MainActivity started earlier is expected to
        // be on page 0.
        settleUntil("home", () -> coupons.isFinishing());
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem());
    }

    /** The seed account's coupons, only read. */
    @Test
    public void expiredCouponsShowInTheirTab() {
        Ui.login("13800000000");
        MyCouponActivity coupons = Ui.start(MyCouponActivity.class, new Intent());
        View expired = OrderListActivityTest.tab(coupons.viewPager, 2, "满300减30");
        assertTrue(Ui.text(expired).contains("已过期"));
        assertFalse(Ui.text(expired).contains("去使用"));
        assertFalse(Ui.text(expired).contains("免运费券"));
    }
}
