/*
 * Tests the Mine tab of MainActivity. openMine, which other test classes also use, starts
 * MainActivity, clicks the mine item, finds the MineFragment view through mineOf and waits for the
 * given user name. The logged-in test checks the user fields and badges, renames the user on the
 * server and pulls to refresh. It then clicks every entry, checking the started activity class and
 * any int extra. The guest test expects a login start and the home item to stay selected.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.cart.AddressListActivity;
import com.xl.buildingmaterials.main.LoginActivity;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.main.RuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.xl.buildingmaterials.Ui.settleUntil;
import static com.xl.buildingmaterials.Ui.text;
import static com.xl.buildingmaterials.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Mine tab: the user's info from user/index, pull to refresh, and its entries. */
@RunWith(AppRunner.class)
public class MineFragmentTest {

    /** Opens the Mine tab of a new MainActivity and waits until it shows this user name. */
    public static View openMine(String name) {
        // A new MainActivity is started on each call, so the view returned belongs to that
        // instance only.
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        click(main, R.id.main_mine);
        View mine = mineOf(main);
        Ui.waitUntil("user info", () -> name.equals(text(mine, R.id.tv_user_name)));
        return mine;
    }

    /**
     * mineOf returns the first attached MineFragment's view, or null if none is attached. openMine
     * would then fail inside its wait.
     */
    static View mineOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void mineTabShowsTheUserRefreshesAndOpensEveryEntry() {
        Ui.login("13910000020");
        View mine = openMine("用户0020");
        // The mobile number is shown masked, keeping its first three and last four digits.
        assertEquals("139****0020", text(mine, R.id.tv_mobile));
        assertEquals("2", text(mine, R.id.tv_ticket_number));
        assertEquals("0", text(mine, R.id.tv_collection_number));
        assertEquals("1", text(mine, R.id.mMessageNum));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mMessageNum).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mWaitPayNum).getVisibility());

        // The rename goes straight to the server, so the fragment shows the old name until the
        // pull to refresh loads user info again.
        NetWorkManager.getRequest().updateUserInfo(null, "改名0020").blockingFirst();
        ((SmartRefreshLayout) mine.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        settleUntil("refresh", () -> "改名0020".equals(text(mine, R.id.tv_user_name)));

        // This drains starts left over from earlier steps, so the first nextStarted in the loop
        // answers the first click.
        while (Ui.nextStarted() != null) {
        }
        // Each row holds a view id and the activity class it must start. An optional extra key and
        // int value follow, for example the to-send entry opens OrderListActivity with "index" set
        // to 1.
        Object[][] entries = {
                {R.id.cl_collection, MyCollectionActivity.class}, {R.id.cl_ticket, MyCouponActivity.class},
                {R.id.tv_order_to_pay, OrderListActivity.class, "index", 0}, {R.id.tv_more_order, OrderListActivity.class, "index", 0},
                {R.id.tv_order_to_send, OrderListActivity.class, "index", 1}, {R.id.tv_order_to_receive, OrderListActivity.class, "index", 2},
                {R.id.tv_order_complete, OrderListActivity.class, "index", 3}, {R.id.tv_share_friend, ShareFriendActivity.class},
                {R.id.tv_message_prompt, MessagePromptActivity.class}, {R.id.tv_privacy_rule, RuleActivity.class, "type", 4},
                {R.id.tv_service_rule, RuleActivity.class, "type", 3}, {R.id.tv_company_info, RuleActivity.class, "type", 1},
                {R.id.tv_my_address, AddressListActivity.class}, {R.id.tv_open_invoice, OpenInvoiceActivity.class},
                {R.id.tv_help_center, HelpCenterActivity.class}, {R.id.view_setting, SettingActivity.class},
                {R.id.iv_header, SettingActivity.class}, {R.id.tv_user_name, SettingActivity.class}, {R.id.tv_mobile, SettingActivity.class}};
        for (Object[] entry : entries) {
            click(mine.findViewById((Integer) entry[0]));
            Intent started = Ui.nextStarted();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            if (entry.length > 2) {
                // The -1 default makes a missing extra fail against the expected values, which are
                // 0 to 4.
                assertEquals(entry[3], started.getIntExtra((String) entry[2], -1));
            }
        }
    }

    @Test
    public void loggedOutTheMineTabOpensLoginAndStaysHome() {
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        click(main, R.id.main_mine);
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        assertEquals(R.id.main_home, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        // Only one start happens: the login gate adds nothing more to the queue.
        assertNull(Ui.nextStarted());
    }
}
