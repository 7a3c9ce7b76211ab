/*
 * Checks where customer service leads. When logged in, the mine tab's entry opens the Meiqia
 * conversation screen, whose text carries the user's client info. When logged out,
 * loadCustomService starts the login screen instead. Both tests first drain the intents already
 * started, so nextStarted returns the one caused by the action under test.
 */
package com.xl.buildingmaterials.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.bean.UserInfoBean;
import com.xl.buildingmaterials.main.LoginActivity;
import com.xl.buildingmaterials.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.xl.buildingmaterials.Ui.click;
import static com.xl.buildingmaterials.mine.MineFragmentTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service: the Meiqia chat with the user's client info, or login first. */
@RunWith(AppRunner.class)
public class CustomServiceUtilsTest {
    @Test
    public void customServiceOpensTheChatWithTheUsersInfo() {
        UserInfoBean user = Ui.login("13910000070");
        // Storage permissions are granted before the tap, so the chat screen is started rather
        // than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View mine = openMine("用户0070");
        // Empties the queue of started intents; the next one read is the start under test.
        while (Ui.nextStarted() != null) {
        }
        click(mine.findViewById(R.id.tv_custom_service));
        Activity chat = Ui.followNext();
        assertTrue(chat instanceof MQConversationActivity);
        String text = Ui.text(chat);
        // The client number is the user id after a fixed prefix. The name and avatar must match
        // what the app holds after login.
        assertTrue(text, text.contains("客户编号：Zct" + user.getUser_id()));
        assertTrue(text, text.contains("name：用户0070"));
        assertTrue(text, text.contains("avatar：" + AppUtils.getUAvatar()));
    }

    @Test
    public void loggedOutItOpensLogin() {
        Activity main = Ui.start(MainActivity.class, new Intent());
        while (Ui.nextStarted() != null) {
        }
        CustomServiceUtils.loadCustomService(main);
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }
}
