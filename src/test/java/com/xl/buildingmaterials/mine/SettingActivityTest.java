/*
 * Covers the settings screen reached from the mine tab. It checks that the nickname field is
 * filled from the user info and uploads an avatar by answering the image picker with a real 8x8
 * PNG. It saves a new nickname from the menu, then confirms the mine tab shows the new name and an
 * avatar URL whose served bytes equal the file. Finally it logs out and lands on the home tab. The
 * MainActivity controller is kept so it can be paused and resumed to reload the user info.
 */
package com.xl.buildingmaterials.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static com.xl.buildingmaterials.Ui.click;
import static com.xl.buildingmaterials.Ui.toast;
import static com.xl.buildingmaterials.mine.MineFragmentTest.mineOf;
import static com.xl.buildingmaterials.Ui.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal settings: a new avatar uploaded, a new nickname saved, and logging out. */
@RunWith(AppRunner.class)
public class SettingActivityTest {
    /**
     * Depth-first search for the first EditText at or under root, children in index order; it
     * returns null when there is none. The view with id et_nickname may be the EditText itself or
     * a container of one, and both cases are handled.
     */
    static EditText edit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newAvatarAndNicknameShowOnMineAndLogoutGoesHome() throws Exception {
        Ui.login("13910000030");
        // setup and visible give a main screen that is created, resumed and attached, so its
        // clicks and bottom navigation act as on a device.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        click(main.get(), R.id.main_mine);
        View mine = mineOf(main.get());
        Ui.waitUntil("user info", () -> "用户0030".equals(text(mine, R.id.tv_user_name)));
        click(mine.findViewById(R.id.view_setting));
        Activity setting = Ui.followNext();
        // The nickname field starts with the account's name, the same name the mine tab shows.
        assertEquals("用户0030", edit(setting.findViewById(R.id.et_nickname)).getText().toString());

        click(setting, R.id.tv_header);
        ShadowActivity.IntentForResult picker = shadowOf(setting).getNextStartedActivityForResult();
        // 11 is this screen's picker request code; the result must come back on that intent.
        assertEquals(11, picker.requestCode);
        File png = new File(setting.getCacheDir(), "avatar.png");
        // ImageIO writes a real PNG, so the upload can later be compared byte for byte with what
        // the server serves.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", png);
        LocalMedia media = new LocalMedia();
        // Only the compress path names the real file, so the byte check below passes only if the
        // compressed path of a compressed media is uploaded.
        media.setPath("/not/used.png");
        media.setCompressed(true);
        media.setCompressPath(png.getPath());
        shadowOf(setting).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload counts as done once the latest dialog is no longer showing.
        Ui.waitUntil("upload", () -> !Ui.latestDialog().isShowing());

        edit(setting.findViewById(R.id.et_nickname)).setText("新昵称0030");
        shadowOf(setting).clickMenuItem(R.id.menu_submit);
        Ui.waitUntil("saved", setting::isFinishing);
        toast("提交成功");

        // Pausing and resuming main is what lets the mine tab reload the user info and show the
        // new name and avatar.
        main.pause().resume();
        Ui.waitUntil("new name", () -> "新昵称0030".equals(text(mine, R.id.tv_user_name)));
        assertTrue(AppUtils.getUAvatar().contains("/uploads/"));
        // The avatar URL is fetched from the stub server, and its bytes must equal the written
        // PNG's.
        try (InputStream served = new URL(AppUtils.getUAvatar()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), served.readAllBytes());
        }
        Ui.waitUntil("avatar", () -> ((ImageView) mine.findViewById(R.id.iv_header)).getDrawable() instanceof BitmapDrawable);

        click(mine.findViewById(R.id.iv_header));
        Activity again = Ui.followNext();
        click(again, R.id.bt_logout);
        ((AlertDialog) Ui.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.waitUntil("logged out", again::isFinishing);
        assertFalse(AppUtils.isLogin());
        assertEquals(R.id.main_home, ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
    }
}
