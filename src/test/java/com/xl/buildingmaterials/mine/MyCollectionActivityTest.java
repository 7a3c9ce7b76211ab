/*
 * Collects goods through NetWorkManager.doCollection, blocking until each one is stored, then
 * checks MyCollectionActivity. The list helper waits for the adapter to hold an exact count, using
 * settleRefresh on the SmartRefreshLayout. The first test reaches the screen from the Mine tab and
 * checks newest-first order and that a goods row opens GoodsDetailsActivity. It then cancels one
 * collection and sees the Mine count drop after a resume. The second collects twelve goods to
 * check pages of ten, the empty page past the end, and that a cancel makes more loadable again.
 */
package com.xl.buildingmaterials.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.MyCollectionListBean;
import com.xl.buildingmaterials.home.GoodsDetailsActivity;
import com.xl.buildingmaterials.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My collections from the Mine tab: the paged list, a goods opens its details, a cancel drops it. */
@RunWith(AppRunner.class)
public class MyCollectionActivityTest {
    private static void collect(int... ids) {
        for (int id : ids) {
            NetWorkManager.getRequest().doCollection(id).blockingFirst();
        }
    }

    /**
     * The wait ends only when the adapter holds exactly count items. With count 2, for example, it
     * waits until a reload after a cancel has shrunk the list from 3.
     */
    private static RecyclerView list(Activity collections, int count) {
        RecyclerView list = collections.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = collections.findViewById(R.id.mSmartRefreshLayout);
        // A while first, so that a load asked for has begun (the count may already be the one expected).
        Ui.settle(400);
        Ui.settleRefresh(count + " collections", refresh, () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void collectionsOpenFromMineAndACancelDropsTheGoods() {
        Ui.login("13920000003");
        collect(1, 4, 7);
        // The activity is built with an ActivityController, not Ui.start, so that the test can
        // later pause and resume it and make the Mine tab reload.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.main_mine);
        TextView count = main.get().findViewById(R.id.tv_collection_number);
        Ui.waitUntil("the collection count", () -> "3".contentEquals(count.getText()));
        main.get().findViewById(R.id.cl_collection).performClick();
        Activity collections = Ui.followNext();
        RecyclerView list = list(collections, 3);
        String text = Ui.text(list);
        // Ids 1, 4 and 7 are collected in that order, and the list starts with the goods collected
        // last. Id 4 therefore sits at position 1, which the click below relies on.
        assertTrue(text, text.startsWith("马可波罗 抛光砖 800×800\n¥45.0\n取消收藏\n立邦 净味五合一乳胶漆\n"));

        Ui.click(list, 1);
        Intent details = Ui.nextStarted();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The goods id travels in the "id" extra. A default of 0 would fail the check against 4.
        assertEquals(4, details.getIntExtra("id", 0));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel_collection).performClick();
        ((AlertDialog) Ui.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.toast("已取消收藏");
        list(collections, 2);
        assertFalse(Ui.text(list).contains("抛光砖"));

        collections.finish();
        // Pausing and resuming MainActivity makes the Mine tab fetch the count again, so it falls
        // from 3 to 2.
        main.pause().resume();
        Ui.waitUntil("the collection count drops", () -> "2".contentEquals(count.getText()));
    }

    @Test
    public void collectionsArePagedNewestFirstAndACancelOffersMoreAgain() {
        Ui.login("13920000004");
        // Twelve collections give a first page of 10 and a second page of 2.
        collect(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        Activity collections = Ui.start(MyCollectionActivity.class, new Intent());
        RecyclerView list = list(collections, 10);
        assertTrue(Ui.text(list).startsWith("国标BV铜芯电线 4平方\n"));
        SmartRefreshLayout refresh = collections.findViewById(R.id.mSmartRefreshLayout);
        // autoLoadMore returns true when it starts a load. The second page brings the total to 12,
        // with the first collected goods at position 11.
        assertTrue(refresh.autoLoadMore());
        list(collections, 12);
        assertEquals("东方雨虹 聚氨酯防水涂料", ((MyCollectionListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(11)).getName());
        assertTrue(refresh.autoLoadMore());
        list(collections, 12);
        // Once a load returns an empty page, the layout records that there is no more data, so
        // autoLoadMore now returns false.
        assertFalse("the page after the last is empty: no more", refresh.autoLoadMore());

        list.getChildAt(0).findViewById(R.id.tv_cancel_collection).performClick();
        ((AlertDialog) Ui.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The cancel reloads from page 1, so the list shows 10 of the remaining 11. That makes
        // loading more possible again and the total reaches 11.
        list(collections, 10);
        assertTrue("page 2 holds one more", refresh.autoLoadMore());
        list(collections, 11);
    }
}
