/*
 * Starts the app the way a launcher would: launch resolves the package's launch intent, checks
 * that it targets SplashActivity, starts it and settles for 100 ms. On a first launch the splash
 * shows a dialog whose message holds clickable spans. clickSpan fires the span under a given
 * title, and ruleShown follows the RuleActivity this starts and returns its text. Agreeing clears
 * the first-launch flag and opens MainActivity, and closing finishes the splash and keeps the
 * flag. With the flag cleared beforehand, the splash shows no dialog and starts MainActivity after
 * a delay.
 */
package com.xl.buildingmaterials.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start from its manifest: the agreement on first launch, then MainActivity. */
@RunWith(AppRunner.class)
public class StartupTest {
    private Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Ui.start(SplashActivity.class, intent);
        // The 100 ms settle gives the splash time to show its dialog before the caller looks for
        // it.
        Ui.settle(100);
        return splash;
    }

    private static void clickSpan(TextView text, String title) {
        Spanned spanned = (Spanned) text.getText();
        // The title must appear in the text with a ClickableSpan over its first character. Only
        // the first occurrence is used, and if no span covers it, getSpans returns an empty array
        // and the [0] access throws.
        int at = spanned.toString().indexOf(title);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    private static String ruleShown(String title) {
        // followNext takes the next queued start and turns it into a running activity, so each
        // call consumes one start.
        Activity rule = Ui.followNext();
        assertTrue(rule instanceof RuleActivity);
        TextView content = rule.findViewById(R.id.mContent);
        Ui.waitUntil("the rule text", () -> content.getText().toString().contains(title));
        assertTrue(Ui.text(rule).contains(title));
        return content.getText().toString();
    }

    @Test
    public void firstLaunchAgreementLinksThenAgreeOpensMain() {
        Activity splash = launch();
        Dialog dialog = Ui.latestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.mMessageContent);

        // The dialog stays open while the rule screens are shown, so the same message view is used
        // for both links.
        clickSpan(message, "《服务协议》");
        assertTrue(ruleShown("服务协议").contains("本平台为用户提供建材商品"));
        clickSpan(message, "《隐私协议》");
        assertTrue(ruleShown("隐私协议").contains("我们只收集为完成订单所需的信息"));

        dialog.findViewById(R.id.mSubmit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(AppUtils.isFirstLaunch());
        Activity main = Ui.followNext();
        assertTrue(main instanceof MainActivity);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        assertEquals(4, nav.getMenu().size());
        assertEquals("首页", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals("我的", nav.getMenu().getItem(3).getTitle().toString());
        // Once the MainActivity start has been consumed, the splash may not be finishing while a
        // further start is still queued.
        assertFalse(splash.isFinishing() && Ui.nextStarted() != null);
    }

    @Test
    public void closingTheAgreementLeavesAndAsksAgainNextTime() {
        Activity splash = launch();
        Ui.latestDialog().findViewById(R.id.mClose).performClick();
        assertTrue(splash.isFinishing());
        assertNull(Ui.nextStarted());
        assertTrue(AppUtils.isFirstLaunch());
    }

    @Test
    public void laterLaunchGoesStraightToMainAfterASecond() {
        // Clearing the flag before launch is what skips the agreement dialog in this test.
        AppUtils.setFirstLaunch(false);
        long start = System.currentTimeMillis();
        Activity splash = launch();
        assertNull(Ui.latestDialog());
        Ui.waitUntil("MainActivity", splash::isFinishing);
        // The elapsed time must reach at least 900 ms, which shows the splash waits before
        // starting MainActivity instead of starting it at once.
        assertTrue(System.currentTimeMillis() - start >= 900);
        assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }
}
