/*
 * Tests the review list of a goods: the tag row with its counts, filtering by a tag, and paging.
 * shown lets pending loads finish and returns the list's text; tag clicks one tag and waits. Both
 * helpers read the shared reviews field, so each test must set it before calling them.
 */
package com.xl.buildingmaterials.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reviews: the tags of a goods, a chosen tag filters the paged reviews. */
@RunWith(AppRunner.class)
public class EvaluationListActivityTest {
    private Activity reviews;

    private String shown() {
        RecyclerView list = reviews.findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = reviews.findViewById(R.id.mSmartRefreshLayout);
        // A while first, so that a load asked for has begun.
        Ui.settle(300);
        // The condition is always true, so this returns as soon as the refresh layout settles,
        // whatever the list holds.
        Ui.settleRefresh("the reviews", refresh, () -> true);
        return Ui.text(list);
    }

    private void tag(int position) {
        ((LabelsView) reviews.findViewById(R.id.mLabelsView)).getChildAt(position).performClick();
        Ui.settle(300);
    }

    @Test
    public void reviewsOpenFromTheDetailsAndATagFiltersThem() {
        GoodsDetailsActivityTest.open(1).findViewById(R.id.tv_evaluation_num).performClick();
        reviews = Ui.followNext();
        LabelsView tags = reviews.findViewById(R.id.mLabelsView);
        Ui.waitUntil("tags", () -> tags.getChildCount() == 5);
        // The tag counts sum to 4 (1+2+1+0) against 3 reviews in 全部.
        assertEquals("全部(3)\n质量好(1)\n发货快(2)\n性价比高(1)\n包装完好(0)\n", Ui.text(tags));
        String all = shown();
        assertTrue(all, all.contains("匿名\n") && all.contains("第二次购买了。") && all.contains("王师傅"));
        RecyclerView list = reviews.findViewById(R.id.recycle_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // Rating and star count are joined into one string, so a failure shows both values.
        RatingBar four = list.getChildAt(1).findViewById(R.id.rb);
        assertEquals("4.0 of 5", four.getRating() + " of " + four.getNumStars());

        // Child 2 is 发货快(2), so two reviews remain.
        tag(2);
        String fast = shown();
        assertTrue(fast, fast.contains("味道不大，发货也快。") && fast.contains("涂刷方便，闭水试验没有渗漏。"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 4 is 包装完好(0), so the empty list has no text.
        tag(4);
        assertEquals("", shown());
    }

    @Test
    public void aTagChosenAfterLoadingMoreStartsFromTheFirstPage() {
        reviews = Ui.start(EvaluationListActivity.class, new Intent().putExtra("id", 1));
        Ui.waitUntil("tags", () -> ((LabelsView) reviews.findViewById(R.id.mLabelsView)).getChildCount() == 5);
        SmartRefreshLayout refresh = reviews.findViewById(R.id.mSmartRefreshLayout);
        shown();
        // The first call loads a further page and the second reports none, so the three reviews
        // end after that page.
        assertTrue(refresh.autoLoadMore());
        assertTrue(shown().contains("第二次购买了。"));
        assertFalse("no more reviews", refresh.autoLoadMore());

        // Choosing 性价比高 after paging starts again from the first page with its single review.
        tag(3);
        assertTrue(shown().contains("第二次购买了。"));
        assertEquals(1, ((RecyclerView) reviews.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        // A second click on the same tag keeps it selected instead of clearing it, and load-more
        // is offered again.
        tag(3);
        assertTrue("a chosen tag stays chosen", ((LabelsView) reviews.findViewById(R.id.mLabelsView)).getChildAt(3).isSelected());
        assertTrue("the new tag may load more", refresh.autoLoadMore());
    }
}
