/*
 * Tests paging, sorting and filtering on the goods list by comparing the ids the adapter holds.
 * ids joins the adapter's goods ids in order, and expect waits on the refresh layout until that
 * joined string equals the wanted one. Both helpers read the list and refresh fields, which the
 * test sets first.
 */
package com.xl.buildingmaterials.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.home.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods list: pages, price sort both ways, promotion, the brand and price filter and its reset. */
@RunWith(AppRunner.class)
public class GoodsListActivityTest {
    private GoodsListActivity list;
    private SmartRefreshLayout refresh;

    private String ids() {
        StringBuilder out = new StringBuilder();
        for (GoodsBean g : ((GoodsListAdapter) ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter()).getData()) {
            out.append(g.getId()).append(' ');
        }
        // trim drops the space after the last id, so an empty list gives the empty string.
        return out.toString().trim();
    }

    private void expect(String ids) {
        // The whole string is compared, so both order and count must match.
        Ui.settleRefresh("goods " + ids, refresh, () -> ids.equals(ids()));
    }

    @Test
    public void listPagesSortsAndFilters() {
        list = Ui.start(GoodsListActivity.class, new Intent().putExtra("scope", 0));
        refresh = list.findViewById(R.id.refresh_layout);
        // The first page shows ten goods, and one load-more adds the last two.
        expect("1 2 3 4 5 6 7 8 9 10");
        assertTrue(Ui.text(list).contains("东方雨虹 聚氨酯防水涂料"));
        assertTrue(refresh.autoLoadMore());
        expect("1 2 3 4 5 6 7 8 9 10 11 12");
        assertFalse("the last page was loaded", refresh.autoLoadMore());

        // A sort change reloads from page one and offers more again. The second click gives the
        // exact reverse of the full twelve-id order, cut to its first ten.
        list.findViewById(R.id.rb_price_sort).performClick();
        expect("6 12 4 1 5 11 2 3 7 8");
        assertTrue("a refresh offers the next page again", refresh.autoLoadMore());
        expect("6 12 4 1 5 11 2 3 7 8 9 10");
        list.findViewById(R.id.rb_price_sort).performClick();
        expect("10 9 8 7 3 2 11 5 1 4");
        list.findViewById(R.id.tv_promotion).performClick();
        // Promotion leaves four goods, in the same order they hold in the reversed sort (8, 2, 11,
        // 4), all on one page.
        expect("8 2 11 4");
        assertFalse(refresh.autoLoadMore());

        list.findViewById(R.id.tv_filter).performClick();
        Ui.waitUntil("the filter", () -> Ui.latestDialog() != null && Ui.latestDialog().findViewById(R.id.mLabelsView) != null);
        Dialog filter = Ui.latestDialog();
        LabelsView brands = filter.findViewById(R.id.mLabelsView);
        assertEquals("东方雨虹\n立邦\n多乐士\n马可波罗\n伟星\n", Ui.text(brands));
        // Brand 1 (立邦) gives goods 4; adding brand 3 gives 8 and 4, so chosen brands combine, and
        // reset brings back the four promoted goods.
        brands.getChildAt(1).performClick();
        expect("4");
        brands.getChildAt(3).performClick();
        expect("8 4");
        filter.findViewById(R.id.bt_reset).performClick();
        expect("8 2 11 4");
        ((EditText) filter.findViewById(R.id.et_lowest_price)).setText("100");
        ((EditText) filter.findViewById(R.id.et_highest_price)).setText("250");
        // A range of 100 to 250 on top of promotion leaves 2 and 11, closes the dialog and marks
        // the filter button selected.
        filter.findViewById(R.id.bt_confirm).performClick();
        expect("2 11");
        assertFalse(filter.isShowing());
        assertTrue(list.findViewById(R.id.tv_filter).isSelected());

        // A second promotion click removes that filter but keeps the price range; default sort
        // then lists the same four as 2 3 5 11.
        list.findViewById(R.id.tv_promotion).performClick();
        expect("3 2 11 5");
        list.findViewById(R.id.rb_default_sort).performClick();
        expect("2 3 5 11");
    }
}
