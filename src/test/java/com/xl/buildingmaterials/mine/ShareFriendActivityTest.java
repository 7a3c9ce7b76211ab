/*
 * One test opens the share screen for a logged-in user, waits for the poster to load as a bitmap
 * and checks the root's opaque black background. It then opens the share sheet from the menu and
 * taps the 朋友圈 entry, which must end in a toast saying sharing is unavailable.
 */
package com.xl.buildingmaterials.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.xl.buildingmaterials.Ui.click;
import static com.xl.buildingmaterials.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The share poster from user/getPosterUrl, shared through the WeChat stand-in, which cannot share. */
@RunWith(AppRunner.class)
public class ShareFriendActivityTest {
    @Test
    public void posterShowsAndSharingSaysItCouldNot() {
        Ui.login("13910000040");
        Activity share = Ui.start(ShareFriendActivity.class, new Intent());
        ImageView poster = share.findViewById(R.id.mPoster);
        Ui.waitUntil("poster", () -> poster.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFF000000, ((ColorDrawable) share.findViewById(R.id.mRootView).getBackground()).getColor());

        shadowOf(share).clickMenuItem(R.id.menu_share);
        View sheet = Ui.latestDialog().getWindow().getDecorView();
        // The click goes to the label's parent, the sheet's clickable cell, not the label itself.
        click((View) Ui.withText(sheet, "朋友圈").getParent());
        toast("微信分享不可用，无法分享");
    }
}
