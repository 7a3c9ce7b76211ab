/*
 * Drives the cart tab of MainActivity against the stub server, comparing totals, the badge and the
 * server cart after each step. Rows are loaded, checked, changed in quantity, deleted and finally
 * checked out. addToCart and serverCart talk straight to the API, and other tests reuse them to
 * seed and read a cart.
 */
package com.xl.buildingmaterials.cart;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.AddShoppingCartRequest;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.ShoppingCartGoodsBean;
import com.xl.buildingmaterials.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.xl.buildingmaterials.Ui.toast;
import static com.xl.buildingmaterials.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class ShoppingCartTest {
    /**
     * The Goods constructor takes goodsId, num, key in that order, unlike this helper's
     * parameters; success is asserted so that a failed seed stops the test.
     */
    static void addToCart(int goodsId, int key, int num) {
        assertTrue(NetWorkManager.getRequest().addShoppingCart(new AddShoppingCartRequest(Arrays.asList(
                new AddShoppingCartRequest.Goods(goodsId, num, key)))).blockingFirst().isSuccess());
    }

    static List<ShoppingCartGoodsBean> serverCart() {
        return NetWorkManager.getRequest().getShoppingCartList().blockingFirst().getData().getGoodsList();
    }

    /**
     * Switching tabs creates the cart fragment; if no fragment is a ShoppingCartFragment, this
     * fails with an AssertionError.
     */
    private static View openCart(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.main_shopping_cart);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart fragment");
    }

    private static View row(RecyclerView list, int position) {
        // A row may not be laid out yet, so this waits for its view holder instead of using
        // getChildAt.
        Ui.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cartTabChecksChangesDeletesAndCheckout() {
        Ui.login("13930000001");
        addToCart(9, 1, 2);  // 18.5
        addToCart(7, 1, 1);  // 45, shown first (newest first)
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        View cart = openCart(main);
        RecyclerView list = cart.findViewById(R.id.recycle_view);
        // Both the adapter count and the laid-out children are awaited before the counts and badge
        // are read.
        Ui.waitUntil("cart rows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("共2件商品", text(cart, R.id.tv_total_num));
        Ui.waitUntil("badge", () -> "2".equals(text(main.getWindow().getDecorView(), R.id.tv_shopping_cart_number)));

        cart.findViewById(R.id.bt_pay).performClick();
        // Checkout with nothing checked is refused by a toast.
        toast("请选择商品");

        // Row 1 is goods 9, quantity 2 at 18.5, giving 37.00. Plus makes it 3 × 18.5 = 55.50, and
        // checking all then adds goods 7's 45 for 100.50.
        row(list, 1).findViewById(R.id.cb_check).performClick();
        assertEquals("37.00", text(cart, R.id.tv_order_money));
        row(list, 1).findViewById(R.id.tv_plus).performClick();
        assertEquals("55.50", text(cart, R.id.tv_order_money));
        // The server list is in the same order as the screen, so index 1 is goods 9; the quantity
        // change reaches the server asynchronously.
        Ui.waitUntil("cart/update", () -> serverCart().get(1).getBuy_num() == 3);
        cart.findViewById(R.id.cb_check_all).performClick();
        assertEquals("100.50", text(cart, R.id.tv_order_money));

        // Deleting row 0 removes goods 7, which leaves 55.50 and a badge of 1.
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) Ui.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        assertEquals(1, serverCart().size());
        assertEquals("共1件商品", text(cart, R.id.tv_total_num));
        assertEquals("55.50", text(cart, R.id.tv_order_money));
        Ui.waitUntil("badge", () -> "1".equals(text(main.getWindow().getDecorView(), R.id.tv_shopping_cart_number)));

        cart.findViewById(R.id.bt_pay).performClick();
        // The checkout intent is read without opening the screen; it must carry from cart and only
        // the checked goods 9 at quantity 3.
        Intent confirm = Ui.nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("cart", confirm.getStringExtra("from"));
        ArrayList<GoodsRequest> goods = confirm.getParcelableArrayListExtra("goods");
        assertEquals(1, goods.size());
        assertEquals(9, goods.get(0).getGoodsId());
        assertEquals(3, goods.get(0).getNum());

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) Ui.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting the last row shows the empty text and hides the bottom bar.
        Ui.waitUntil("empty view", () -> Ui.withText(list, "购物车还是空的") != null);
        assertEquals(View.GONE, cart.findViewById(R.id.sv_bottom).getVisibility());
    }
}
