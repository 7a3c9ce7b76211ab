/*
 * Drives MainActivity under Robolectric through the shared Ui helpers and checks that the bottom
 * navigation and the ViewPager2 stay in step. startMain must run before a test reads main, nav or
 * pages, because it starts the activity and looks those views up. The guest test expects the
 * category tab to open freely, while the cart and mine tabs start LoginActivity and fall back to
 * home. The logged-in test first seeds the cart through NetWorkManager, then checks the badge and
 * switches tabs with app-wide broadcasts.
 */
package com.xl.buildingmaterials.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.AddShoppingCartRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MainActivity's four tabs, their login gate, the cart badge and the tab broadcasts. */
@RunWith(AppRunner.class)
public class MainActivityTest {
    /**
     * These three fields are null until startMain runs, and each test calls it once before using
     * them.
     */
    private MainActivity main;
    private BottomNavigationView nav;
    private ViewPager2 pages;

    private void startMain() {
        main = Ui.start(MainActivity.class, new Intent());
        nav = main.findViewById(R.id.bottom_navigation_view);
        pages = main.findViewById(R.id.viewPager2);
    }

    @Test
    public void guestBrowsesHomeAndCategoryButCartAndMineAskForLogin() {
        startMain();
        TextView badge = main.findViewById(R.id.tv_shopping_cart_number);
        // A guest's badge ends up GONE. Fetching the guest's count must not start any activity, so
        // the queue of started intents is still empty afterwards.
        Ui.waitUntil("the guest's cart count", () -> badge.getVisibility() == View.GONE);
        assertNull("a guest's cart count asks for no login", Ui.nextStarted());

        // Category is page 1 and needs no login, so selecting it moves the pager straight away.
        nav.setSelectedItemId(R.id.main_category);
        assertEquals(1, pages.getCurrentItem());
        for (int tab : new int[]{R.id.main_shopping_cart, R.id.main_mine}) {
            nav.setSelectedItemId(tab);
            Ui.settle(50);
            // Each gated tab starts LoginActivity and resets the selection to home and page 0. The
            // loop checks that reset before it tries the second tab.
            assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
            assertEquals(R.id.main_home, nav.getSelectedItemId());
            assertEquals(0, pages.getCurrentItem());
        }
    }

    @Test
    public void badgeShowsTheCartCountAndBroadcastsSwitchTabs() {
        Ui.login("13900000001");
        // blockingFirst waits until both entries are stored, so MainActivity reads the updated
        // cart when it loads. The test then expects the badge to read 2 for these two entries.
        NetWorkManager.getRequest().addShoppingCart(new AddShoppingCartRequest(Arrays.asList(
                new AddShoppingCartRequest.Goods(1, 2, 1), new AddShoppingCartRequest.Goods(1, 1, 2))))
                .blockingFirst();
        startMain();
        TextView badge = main.findViewById(R.id.tv_shopping_cart_number);
        Ui.waitUntil("the cart badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        // The broadcasts go through the application context, and each is followed by a 50 ms
        // settle so the receiver can switch pages. Category goes to page 1, shopping cart to 2,
        // and home goes back to 0 and also selects the home item.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("go_to_category_action"));
        Ui.settle(50);
        assertEquals(1, pages.getCurrentItem());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("go_to_shopping_cart_action"));
        Ui.settle(50);
        assertEquals(2, pages.getCurrentItem());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("go_to_home_action"));
        Ui.settle(50);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(R.id.main_home, nav.getSelectedItemId());
    }
}
