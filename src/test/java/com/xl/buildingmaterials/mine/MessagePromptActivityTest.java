/*
 * Covers two screens reached from the Mine tab. For messages, the test sends eleven notices
 * through TestServer and opens the list from the Mine tab. It checks paging of 10 plus 2, that the
 * newest item comes first with an unread dot, and that a fresh screen and the Mine count show
 * everything as read. For help, the test opens HelpCenterActivity directly and checks that
 * clicking a question inserts its answer as an extra list item and that a second click removes it.
 */
package com.xl.buildingmaterials.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.TestServer;

import static com.xl.buildingmaterials.Ui.click;
import static com.xl.buildingmaterials.Ui.settleUntil;
import static com.xl.buildingmaterials.mine.MineFragmentTest.openMine;
import static com.xl.buildingmaterials.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Message prompts (notice, paged, unread dot) and the help centre (other/help, expanding answers). */
@RunWith(AppRunner.class)
public class MessagePromptActivityTest {
    @Test
    public void messagesPageAndAreMarkedRead() {
        Ui.login("13910000050");
        for (int i = 1; i <= 11; i++) {
            TestServer.SERVER.sendMessage("13910000050", "通知" + i, "内容" + i);
        }
        View mine = openMine("用户0050");
        // The count is 12, not 11: the server already holds one message for a fresh account, the
        // same one that shows as "1" in MineFragmentTest.
        assertEquals("12", text(mine, R.id.mMessageNum));
        click(mine.findViewById(R.id.tv_message_prompt));
        Activity messages = Ui.followNext();
        RecyclerView list = messages.findViewById(R.id.recycle_view);
        // The first page holds 10 items, with the last notice sent at the top. The child-count
        // check waits for the rows to be laid out as well as loaded.
        settleUntil("page 1", () -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("通知11", text(first, R.id.tv_title));
        assertEquals("内容11", text(first, R.id.tv_content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_point).getVisibility());

        ((SmartRefreshLayout) messages.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading more appends the remaining 2, so the adapter grows from 10 to 12.
        settleUntil("page 2", () -> list.getAdapter().getItemCount() == 12);

        // A new activity loads page 1 again from the server. Its first dot is now INVISIBLE, so
        // viewing the list marked the messages read.
        Activity again = Ui.start(MessagePromptActivity.class, new Intent());
        RecyclerView read = again.findViewById(R.id.recycle_view);
        settleUntil("read", () -> read.getAdapter().getItemCount() == 10 && read.getChildCount() > 0);
        assertEquals(View.INVISIBLE, read.getChildAt(0).findViewById(R.id.view_point).getVisibility());
        // Once nothing is unread, the Mine tab hides the count with GONE.
        assertEquals(View.GONE, openMine("用户0050").findViewById(R.id.mMessageNum).getVisibility());
    }

    @Test
    public void aHelpQuestionExpandsToItsAnswer() {
        Ui.login("13910000051");
        Activity help = Ui.start(HelpCenterActivity.class, new Intent());
        RecyclerView list = help.findViewById(R.id.recycle_view);
        // A fresh account sees three questions, all collapsed.
        settleUntil("questions", () -> list.getChildCount() == 3);
        assertEquals("如何下单？", text(list.getChildAt(0), R.id.tv_question));
        click(list.getChildAt(0).findViewById(R.id.tv_question));
        Ui.settle(500);
        // Expanding inserts the answer as a separate item right after its question, so the count
        // goes from 3 to 4 and the answer sits at position 1.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_question).isSelected());
        assertEquals("在商品详情页选择规格和数量，点击立即购买或加入购物车后结算。", text(list.getChildAt(1), R.id.tv_answer).trim());
        click(list.getChildAt(0).findViewById(R.id.tv_question));
        Ui.settle(500);
        // Clicking the same question again collapses it and removes the answer item, so the count
        // is back to 3.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
