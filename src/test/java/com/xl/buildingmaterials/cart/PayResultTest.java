/*
 * Checks the links on the pay result and offline-submit success screens, which lead to a
 * recommended goods item, back to the home tab, and to the order's details. Started screens are
 * only checked through the next started intent, so assertStarted compares the target class and the
 * id extra.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.mine.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.xl.buildingmaterials.cart.OrderConfirmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class PayResultTest {
    private static void assertStarted(Class<?> screen, int id) {
        Intent intent = Ui.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // An absent id extra reads as 0, which fails against any real id.
        assertEquals(id, intent.getIntExtra("id", 0));
    }

    @Test
    public void resultPagesLinkToTheOrderHomeAndRecommendedGoods() {
        Ui.login("13930000013");
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        // The cart tab is selected first so that the later switch to home can be seen.
        tabs.setSelectedItemId(R.id.main_shopping_cart);

        Activity result = Ui.start(PayResultActivity.class, new Intent().putExtra("id", 7).putExtra("type", "支付宝支付").putExtra("money", "52.0"));
        assertEquals("支付宝支付", text(result, R.id.tv_pay_type));
        assertEquals("¥52.0", text(result, R.id.tv_pay_money));
        RecyclerView grid = result.findViewById(R.id.recycle_view);
        // Six recommended items are expected, and more than one child must be laid out before
        // child 1 is clicked.
        Ui.waitUntil("recommended goods", () -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() > 1);
        assertNotNull(Ui.withText(grid, "东方雨虹 聚氨酯防水涂料"));
        grid.getChildAt(1).performClick();
        // The second tile opens goods details with id 1.
        assertStarted(GoodsDetailsActivity.class, 1);

        result.findViewById(R.id.tv_to_shopping).performClick();
        Ui.waitUntil("home", () -> tabs.getSelectedItemId() == R.id.main_home);
        assertTrue(result.isFinishing());

        // Opened with only an id and no type or money extras, the order link still carries that
        // id.
        result = Ui.start(PayResultActivity.class, new Intent().putExtra("id", 7));
        result.findViewById(R.id.tv_to_order).performClick();
        assertTrue(result.isFinishing());
        assertStarted(OrderDetailsActivity.class, 7);

        Activity submitted = Ui.start(SubmitOfflineOrderSuccessActivity.class, new Intent().putExtra("id", 8));
        assertTrue(Ui.text(submitted).contains("提交成功"));
        submitted.findViewById(R.id.tv_to_order).performClick();
        assertTrue(submitted.isFinishing());
        assertStarted(OrderDetailsActivity.class, 8);
    }
}
