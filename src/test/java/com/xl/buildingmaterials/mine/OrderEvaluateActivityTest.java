/*
 * Tests the goods review flow of OrderEvaluateActivity against the stub server. received builds an
 * order that is paid, shipped and confirmed so it can be reviewed. addImage answers the image
 * picker's activity result with a tiny PNG file and waits for the adapter to hold the uploaded
 * URL. The first test reaches the review screen from the order details and the to-be-evaluated
 * list, then hands the review's result back to that list. The second opens the screen directly on
 * an order goods line to check the rating requirement, the five-image limit and that a second
 * review of the same line fails. setUp resets the picker's double-tap guard before each test.
 */
package com.xl.buildingmaterials.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.home.EvaluationListActivity;
import com.xl.buildingmaterials.mine.adapter.UploadImageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.TestServer;

import static com.xl.buildingmaterials.Ui.settleUntil;
import static com.xl.buildingmaterials.mine.OrderListActivityTest.order;
import static com.xl.buildingmaterials.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class OrderEvaluateActivityTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        // The picker ignores a tap within 800 ms of the last one on the clock, which each test restarts.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so null is the receiver. Setting it to 0 makes the next tap count
        // as far from any earlier one.
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** A received order of one goods. */
    static int received(int goodsId) {
        // The order is marked paid, then shipped with a tracking number built from its id, then
        // confirmed through the app's own request, in that order, so it reaches the received
        // state.
        int id = order(goodsId, 1);
        TestServer.SERVER.markPaid(id, "微信支付");
        TestServer.SERVER.ship(id, "中通快递", "ZT" + id);
        NetWorkManager.getRequest().confirmReceived(id).blockingFirst();
        return id;
    }

    /** Taps the add-image cell and answers the picker with a small PNG; waits for the upload. */
    static void addImage(OrderEvaluateActivity evaluate) throws Exception {
        // Waiting 850 ms passes the picker's 800 ms window, so consecutive calls are not dropped
        // as double taps.
        Ui.settle(850);
        RecyclerView images = evaluate.findViewById(R.id.mRecyclerView);
        UploadImageAdapter adapter = (UploadImageAdapter) images.getAdapter();
        // The URL string taken before the tap lets the wait below detect growth. The add cell is
        // the adapter's last item, which is why the click goes to getItemCount() - 1.
        String before = adapter.getImagesUrl();
        images.getChildAt(adapter.getItemCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(evaluate).getNextStartedActivityForResult();
        // 200 is the request code this screen uses for the picker; the result must be delivered on
        // that intent.
        assertEquals(200, picker.requestCode);
        File png = File.createTempFile("j7-", ".png");
        // Only the eight-byte PNG signature is written, so the file is tiny but starts like a PNG.
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // putIntentResult packs the chosen media the way the picker returns it, and receiveResult
        // delivers that result to the screen.
        shadowOf(evaluate).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Both conditions are needed. The URL list grows once the upload answers, and the child
        // count catching up with the adapter means the new cell is laid out, so the next call's
        // add cell is the real last child.
        settleUntil("upload", () -> adapter.getImagesUrl().length() > before.length() && images.getChildCount() == adapter.getItemCount());
    }

    @Test
    public void evaluateWithTagsStarsTextAndAnImageThenTheReviewShows() throws Exception {
        Ui.login("13940000031");
        int id = received(2);
        // Navigation goes from the details to the to-be-evaluated list and then to the review
        // screen.
        OrderDetailsActivity details = OrderDetailsActivityTest.details(id, "去评价");
        Ui.withText(details.getWindow().getDecorView(), "去评价").performClick();
        ToBeEvaluatedListActivity list = (ToBeEvaluatedListActivity) Ui.followNext();
        settleUntil("goods", () -> Ui.text(list).contains("东方雨虹 JS防水涂料"));
        Ui.withText(list.getWindow().getDecorView(), "去评价").performClick();
        // The list's started intent is peeked, not consumed, so followNext can still open it and
        // the result can later be returned on it.
        ShadowActivity.IntentForResult started = shadowOf(list).peekNextStartedActivityForResult();
        OrderEvaluateActivity evaluate = (OrderEvaluateActivity) Ui.followNext();
        ViewGroup labels = evaluate.findViewById(R.id.mLabelsView);
        // The four tags arrive from the server; two of them are then selected by their text.
        settleUntil("tags", () -> labels.getChildCount() == 4);
        Ui.withText(labels, "质量好").performClick();
        Ui.withText(labels, "性价比高").performClick();
        evaluate.mRatingBar.setRating(4);
        evaluate.mCommentInput.setText("防水效果很好");
        addImage(evaluate);
        evaluate.findViewById(R.id.mSubmit).performClick();
        toast("评价成功");
        assertTrue(evaluate.isFinishing());
        // The review screen's result code and intent are delivered to the list on the intent it
        // started; the list must then show the goods as reviewed with no review button.
        shadowOf(list).receiveResult(started.intent, shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        settleUntil("evaluated", () -> Ui.text(list).contains("已评价"));
        assertFalse(Ui.text(list).contains("去评价"));

        // Goods id 2 is the goods this order was placed for, so its review list must now contain
        // the comment.
        EvaluationListActivity reviews = Ui.start(EvaluationListActivity.class, new Intent().putExtra("id", 2));
        settleUntil("review", () -> Ui.text(reviews).contains("防水效果很好"));
    }

    @Test
    public void aRatingIsNeededFiveImagesAtMostAndOneReviewPerGoods() throws Exception {
        Ui.login("13940000032");
        int id = received(3);
        // The review screen takes the order goods line id, not the order or goods id; it is read
        // from the first ordergoods entry of the order details.
        int goodsLine = NetWorkManager.getRequest().getOrderDetails(id).blockingFirst().getData().getOrdergoods().get(0).getId();
        OrderEvaluateActivity evaluate = Ui.start(OrderEvaluateActivity.class, new Intent().putExtra("id", goodsLine));
        // Without a rating the submit fails and the screen stays open.
        evaluate.findViewById(R.id.mSubmit).performClick();
        toast("评价失败，请重试");
        assertFalse(evaluate.isFinishing());
        // After five images the adapter holds five items, so no add cell is left, and the
        // comma-separated URL string has five entries.
        for (int i = 0; i < 5; i++) {
            addImage(evaluate);
        }
        RecyclerView images = evaluate.findViewById(R.id.mRecyclerView);
        assertEquals(5, images.getAdapter().getItemCount());
        assertEquals(5, ((UploadImageAdapter) images.getAdapter()).getImagesUrl().split(",").length);
        evaluate.mRatingBar.setRating(5);
        evaluate.findViewById(R.id.mSubmit).performClick();
        toast("评价成功");
        // The review is checked through the server's list, since the screen has already closed on
        // success.
        EvaluationListBean review = NetWorkManager.getRequest().getEvaluationList(1, 3, null).blockingFirst().getData().getData().get(0);
        assertEquals(5, review.getStar());
        assertEquals(5, review.getImages().size());

        // A second review of the same goods line is refused even with a rating. The order then
        // sits on tab 3 as completed and reviewed, with no review button.
        OrderEvaluateActivity again = Ui.start(OrderEvaluateActivity.class, new Intent().putExtra("id", goodsLine));
        again.mRatingBar.setRating(3);
        again.findViewById(R.id.mSubmit).performClick();
        toast("评价失败，请重试");
        OrderListActivity list = Ui.start(OrderListActivity.class, new Intent().putExtra("index", 3));
        View done = OrderListActivityTest.tab(list.viewPager, 3, "已评价");
        assertTrue(Ui.text(done).contains("状态：已完成"));
        assertFalse(Ui.text(done).contains("去评价"));
    }
}
