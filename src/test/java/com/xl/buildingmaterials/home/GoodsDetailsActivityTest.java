/*
 * Tests the goods details screen end to end against the test server. open starts the screen for a
 * goods id and waits until its name is filled. sku clicks a button that opens the spec dialog and
 * returns that dialog, and skuRow reaches a view inside one row of the dialog's list. The first
 * test covers the shown info, adding to the cart, buying two specs, and the cart and home buttons.
 * The second covers collect needing login, share failing, and the quantity limits in the dialog.
 */
package com.xl.buildingmaterials.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.GoodsDetailsBean;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.cart.OrderConfirmActivity;
import com.xl.buildingmaterials.main.LoginActivity;
import com.xl.buildingmaterials.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods details: its info and reviews, the SKU dialog's add-to-cart and buy, collect, share, the tab buttons. */
@RunWith(AppRunner.class)
public class GoodsDetailsActivityTest {
    static GoodsDetailsActivity open(int id) {
        GoodsDetailsActivity details = Ui.start(GoodsDetailsActivity.class, new Intent().putExtra("id", id));
        // A non-empty name shows the details have been bound; the short settle that follows gives
        // the rest of the views time before callers read them.
        Ui.waitUntil("the details", () -> ((TextView) details.findViewById(R.id.tv_goods_name)).length() > 0);
        Ui.settle(100);
        return details;
    }

    private static View skuRow(Dialog sku, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // only use rows 0 and 1.
        return ((RecyclerView) sku.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Dialog sku(GoodsDetailsActivity details, int button) {
        details.findViewById(button).performClick();
        Ui.settle(100);
        // Fails the test if the click opened no visible dialog.
        assertTrue(Ui.latestDialog().isShowing());
        return Ui.latestDialog();
    }

    @Test
    public void detailsShowTheGoodsAndItsSkusGoToCartOrOrder() {
        // MainActivity is started first so the cart and home buttons later have a main pager whose
        // page can be checked.
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        Ui.login("13920000001");
        GoodsDetailsActivity details = open(1);
        String text = Ui.text(details);
        // Other test classes order this goods too: its sales and stock are read from the server.
        GoodsDetailsBean now = NetWorkManager.getRequest().getGoodsDetails(1).blockingFirst().getData();
        // Name, the prices 268.0 and ¥298.0 and the review lines are fixed data; only sales and
        // stock come from now.
        for (String s : new String[]{"东方雨虹 聚氨酯防水涂料", "268.0", "¥298.0", "销量" + now.getSales_num_text(),
                "库存" + now.getHousenum(), "商品评价(3)",
                "第二次购买了。", "味道不大，发货也快。", "王师傅", "匿名", "高弹性单组份聚氨酯防水涂料"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
        // The banner's first child is its ViewPager, and two pages are expected for this goods.
        assertEquals(2, ((ViewPager) ((ViewGroup) details.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView reviews = details.findViewById(R.id.recycle_view);
        RatingBar four = reviews.getChildAt(1).findViewById(R.id.rb);
        assertEquals("4.0 of 5", four.getRating() + " of " + four.getNumStars());

        Dialog sku = sku(details, R.id.tv_add_shopping_cart);
        assertTrue(Ui.text(sku.getWindow().getDecorView()).contains("20kg/桶"));
        // Two plus clicks set row 0 to quantity 2, yet the badge below reads 1, not 2.
        skuRow(sku, 0, R.id.tv_plus).performClick();
        skuRow(sku, 0, R.id.tv_plus).performClick();
        sku.findViewById(R.id.bt_add_shopping_cart).performClick();
        Ui.toast("加入购物车成功");
        TextView badge = details.findViewById(R.id.tv_shopping_cart_number);
        Ui.waitUntil("the cart badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        sku = sku(details, R.id.tv_buy);
        // Row 0 still holds 2 from the cart step and row 1 gets 1, giving two requests: goods 1 ×2
        // with key 1 and goods 1 ×1 with key 2, as "1 2 1 / 1 1 2".
        skuRow(sku, 1, R.id.tv_plus).performClick();
        sku.findViewById(R.id.bt_buy).performClick();
        assertFalse(sku.isShowing());
        Intent order = Ui.nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("shop", order.getStringExtra("from"));
        ArrayList<GoodsRequest> goods = order.getParcelableArrayListExtra("goods");
        assertEquals(2, goods.size());
        assertEquals("1 2 1 / 1 1 2", goods.get(0).getGoodsId() + " " + goods.get(0).getNum() + " " + goods.get(0).getKey()
                + " / " + goods.get(1).getGoodsId() + " " + goods.get(1).getNum() + " " + goods.get(1).getKey());

        // The cart button finishes the details and moves the main pager to page 2; home on a
        // freshly opened details moves it back to 0.
        details.findViewById(R.id.tv_shopping_cart).performClick();
        Ui.settle(50);
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem());
        assertTrue(details.isFinishing());
        open(1).findViewById(R.id.tv_home).performClick();
        Ui.settle(50);
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem());
    }

    @Test
    public void collectNeedsLoginAndTogglesShareFailsAndSkuQuantitiesAreChecked() {
        // Goods 4 is opened while logged out, so the first collect click goes to login instead of
        // toggling.
        GoodsDetailsActivity details = open(4);
        TextView collect = details.findViewById(R.id.tv_collection);
        collect.performClick();
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        Ui.login("13920000002");
        Ui.settle(50);
        collect.performClick();
        Ui.waitUntil("collected", collect::isSelected);
        // Reopening the details reads the collected state again, showing the toggle was stored and
        // not only drawn.
        assertTrue(((TextView) open(4).findViewById(R.id.tv_collection)).isSelected());
        collect.performClick();
        Ui.waitUntil("not collected", () -> !collect.isSelected());
        assertFalse(((TextView) open(4).findViewById(R.id.tv_collection)).isSelected());

        details.findViewById(R.id.tv_share).performClick();
        ((View) Ui.withText(Ui.latestDialog().getWindow().getDecorView(), "朋友圈").getParent()).performClick();
        Ui.toast("微信分享不可用，无法分享");

        Dialog sku = sku(details, R.id.tv_select_sku);
        sku.findViewById(R.id.bt_add_shopping_cart).performClick();
        // No spec quantity is set yet, so adding is refused and the dialog stays open.
        Ui.toast("请选择商品规格");
        assertTrue(sku.isShowing());
        EditText num = (EditText) skuRow(sku, 1, R.id.et_goods_num);
        // 31 is above this spec's limit, so the field is set back to 30 with a toast, and plus
        // cannot pass 30 either.
        num.setText("31");
        Ui.toast("已达最大库存");
        assertEquals("30", num.getText().toString());
        skuRow(sku, 1, R.id.tv_plus).performClick();
        assertEquals("30", num.getText().toString());
        // An emptied field becomes 0, and minus does not go below it.
        num.setText("");
        assertEquals("0", num.getText().toString());
        skuRow(sku, 1, R.id.tv_sub).performClick();
        assertEquals("0", num.getText().toString());
        // None of these steps started an activity.
        assertNull(Ui.nextStarted());
    }
}
