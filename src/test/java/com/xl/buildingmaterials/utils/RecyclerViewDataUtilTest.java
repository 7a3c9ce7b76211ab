/*
 * Calls RecyclerViewDataUtil.setLoadDataResult directly with a plain string adapter and a refresh
 * layout, with no server. The assertions show what the last argument selects: 1 replaces the list,
 * 3 appends, and 2 and 4 with null data leave the rows alone and end a running refresh. An empty
 * page sets the no-more-data state, and a non-empty page of type 1 clears it. Refresh exposes
 * SmartRefreshLayout's protected mFooterNoMoreData so that state can be asserted.
 */
package com.xl.buildingmaterials.utils;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The four page results of a list screen, on a real adapter and refresh layout. */
@RunWith(AppRunner.class)
public class RecyclerViewDataUtilTest {
    /** Shows whether the layout is in its "no more data" state. */
    static class Refresh extends SmartRefreshLayout {
        Refresh(Activity activity) {
            super(activity);
        }

        boolean noMoreData() {
            // The field is protected in SmartRefreshLayout, so it is readable here only because
            // Refresh subclasses it.
            return mFooterNoMoreData;
        }
    }

    private Refresh refresh;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        refresh = new Refresh(activity);
        // simple_list_item_1's root view is a single TextView, so convert writes each string
        // straight into itemView.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ((TextView) holder.itemView).setText(item);
            }
        };
    }

    @Test
    public void refreshReplacesTheListAndLoadMoreAppends() {
        adapter.setList(Arrays.asList("old"));
        // Result 1 replaces "old" with a and b; result 3 then appends c, giving a, b, c, and
        // no-more-data stays off for both.
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, Arrays.asList("a", "b"), 1);
        assertEquals(Arrays.asList("a", "b"), adapter.getData());
        assertFalse(refresh.noMoreData());

        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, Arrays.asList("c"), 3);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        assertFalse(refresh.noMoreData());
    }

    @Test
    public void anEmptyPageMeansNoMoreData() {
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, Arrays.asList("a"), 1);
        // An empty page of type 3 keeps the existing row and turns on no-more-data.
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, Collections.emptyList(), 3);
        assertEquals(Arrays.asList("a"), adapter.getData());
        assertTrue(refresh.noMoreData());

        // A refresh that brings rows again offers more; an empty one does not.
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, Arrays.asList("b"), 1);
        assertFalse(refresh.noMoreData());
        // An empty page of type 1 empties the list and leaves no-more-data on.
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, Collections.emptyList(), 1);
        assertTrue(adapter.getData().isEmpty());
        assertTrue(refresh.noMoreData());
    }

    @Test
    public void aFailedLoadKeepsTheRows() {
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, Arrays.asList("a"), 1);
        // autoRefresh starts a refresh. The two null results must end it, back to None once the
        // looper idles, and row a must survive.
        refresh.autoRefresh();
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, null, 2);
        RecyclerViewDataUtil.setLoadDataResult(refresh, adapter, null, 4);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("a"), adapter.getData());
        assertEquals(RefreshState.None, refresh.getState());
    }
}
