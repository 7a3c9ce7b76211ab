/*
 * Tests the Home tab inside the main screen: the category grid, hot goods, banners and
 * pull-to-refresh, all read from the test server. Clicks on grid cells, hot goods and banner pages
 * are checked by the intent each starts or by the main pager's page. The last step empties the hot
 * list and refreshes to show it is loaded again.
 */
package com.xl.buildingmaterials.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.main.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.xl.buildingmaterials.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home tab: banners and their targets, the category grid with its "more" cell, hot goods, refresh. */
@RunWith(AppRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsBannersCategoriesAndHotGoods() {
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        RecyclerView categories = main.findViewById(R.id.category_recyclerview);
        RecyclerView hot = main.findViewById(R.id.hot_recyclerview);
        Ui.waitUntil("home lists", () -> categories.getAdapter().getItemCount() > 0 && hot.getAdapter().getItemCount() > 0);
        Ui.settle(100);
        String text = Ui.text(main);
        // The grid shows three categories and a 更多 cell, and a fourth category, 水电五金, is left out.
        assertTrue(text, text.contains("防水材料\n涂料油漆\n瓷砖地板\n更多"));
        assertTrue(text, !text.contains("水电五金"));
        assertEquals(6, hot.getAdapter().getItemCount());
        assertTrue(text, text.contains("东方雨虹 聚氨酯防水涂料"));

        click(categories, 0);
        Intent list = Ui.nextStarted();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getSerializableExtra("id"));
        click(hot, 0);
        assertEquals(1, Ui.nextStarted().getIntExtra("id", 0));
        // Cell 3 is 更多, which switches the main pager to page 1 instead of starting an activity.
        click(categories, 3);
        Ui.settle(50);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem());

        // The banner's first child holds one view per page, and both pages must exist before
        // clicking.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mBanner)).getChildAt(0);
        Ui.waitUntil("banner pages", () -> pager.getChildCount() == 2);
        // Page 0 opens a notice screen; page 1 opens the web view with a URL ending in
        // /pages/brand.
        pager.getChildAt(0).performClick();
        Activity notice = Ui.followNext();
        Ui.waitUntil("the notice", () -> Ui.text(notice).contains("活动期间下单满300元立减30元"));
        assertTrue(Ui.text(notice).contains("春季建材节 全场满300减30"));
        pager.getChildAt(1).performClick();
        Intent web = Ui.nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/pages/brand"));
        assertTrue(Ui.text(Ui.start(WebviewActivity.class, web)).contains("品牌馆"));

        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        ((BaseQuickAdapter<?, ?>) hot.getAdapter()).setList(null);
        refresh.autoRefresh();
        Ui.settle(1500);
        // State None shows the refresh finished within the settled time.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(6, hot.getAdapter().getItemCount());
    }
}
