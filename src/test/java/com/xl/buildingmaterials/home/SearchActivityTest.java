/*
 * Tests the search screen: hot words, the search action on the text field, and the saved history.
 * open starts the screen with an empty key and waits for four hot words. type sets the field and
 * fires the search action, and history returns the history labels' text. History is read and set
 * through AppUtils as one comma-joined string, so it carries from one launch to the next.
 */
package com.xl.buildingmaterials.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.donkingliang.labels.LabelsView;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search: hot words, a typed or chosen word opens the goods list; the history's rules. */
@RunWith(AppRunner.class)
public class SearchActivityTest {
    private static SearchActivity open() {
        SearchActivity search = Ui.start(SearchActivity.class, new Intent().putExtra("key", ""));
        Ui.waitUntil("hot words", () -> ((LabelsView) search.findViewById(R.id.hot_labels)).getChildCount() == 4);
        return search;
    }

    private static void type(SearchActivity search, String word) {
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String history(Activity search) {
        return Ui.text(search.findViewById(R.id.history_labels));
    }

    @Test
    public void aTypedOrHotWordOpensTheGoodsListWithIt() {
        SearchActivity search = open();
        assertEquals("防水涂料\n乳胶漆\n瓷砖\n水管\n", Ui.text(search.findViewById(R.id.hot_labels)));
        type(search, "乳胶漆");
        // A search finishes the search screen and opens the goods list with the word as its key.
        assertTrue(search.isFinishing());
        Activity list = Ui.followNext();
        assertEquals("乳胶漆", list.getIntent().getStringExtra("key"));
        Ui.waitUntil("the goods found", () -> Ui.text(list).contains("多乐士 家丽安乳胶漆"));
        assertTrue(Ui.text(list).contains("立邦 净味五合一乳胶漆"));
        // No waterproofing goods appear, so the list holds only goods matching the word.
        assertTrue(!Ui.text(list).contains("防水"));

        search = open();
        ((LabelsView) search.findViewById(R.id.hot_labels)).getChildAt(2).performClick();
        assertEquals("瓷砖", Ui.nextStarted().getStringExtra("key"));
    }

    @Test
    public void historyKeepsTenNewestFirstAcrossLaunchesAndClears() {
        SearchActivity search = open();
        // Spaces alone count as empty: a toast, no activity started, and the screen stays.
        type(search, "  ");
        Ui.toast("请输入搜索内容");
        assertNull(Ui.nextStarted());
        assertTrue(!search.isFinishing());

        // With ten words seeded, searching w5 moves it to the front. 瓷砖 is new, so it goes first
        // and the oldest, w10, drops out, keeping ten.
        AppUtils.setSearchHistory("w1,w2,w3,w4,w5,w6,w7,w8,w9,w10");
        type(open(), "w5");
        type(open(), "瓷砖");
        search = open();
        assertEquals("瓷砖\nw5\nw1\nw2\nw3\nw4\nw6\nw7\nw8\nw9\n", history(search));
        ((LabelsView) search.findViewById(R.id.history_labels)).getChildAt(3).performClick();
        assertEquals("w2", Ui.nextStarted().getStringExtra("key"));
        assertEquals("瓷砖,w5,w1,w2,w3,w4,w6,w7,w8,w9", AppUtils.getSearchHistory());

        search = open();
        search.findViewById(R.id.tv_clear_history).performClick();
        ((AlertDialog) Ui.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("", history(search));
        assertEquals("", history(open()));
    }
}
