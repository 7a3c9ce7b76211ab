/*
 * Logs in, opens main and settings, invalidates the token on the server, then opens a screen that
 * requests with it and checks the app's reaction.
 */
package com.xl.buildingmaterials.api;

import android.app.Activity;
import android.content.Intent;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.main.LoginActivity;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.mine.MessagePromptActivity;
import com.xl.buildingmaterials.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.xl.buildingmaterials.Ui.toast;
import static com.xl.buildingmaterials.Ui.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An answer with respCode 401 ends the expired login's screens and opens login. */
@RunWith(AppRunner.class)
public class CommonInterceptorTest {
    @Test
    public void anExpiredLoginClosesTheScreensAboveMainAndOpensLogin() {
        Ui.login("13910000060");
        Activity main = Ui.start(MainActivity.class, new Intent());
        Activity setting = Ui.start(SettingActivity.class, new Intent());
        // Logged out elsewhere: the server forgets the token this device still holds.
        NetWorkManager.getRequest().logout().blockingFirst();
        // Drains the intents queued so far, so the later nextStarted sees only what the 401
        // started.
        while (Ui.nextStarted() != null) {
        }
        Activity messages = Ui.start(MessagePromptActivity.class, new Intent());
        // The new screen's request meets respCode 401; the test waits until that screen is
        // finishing.
        settleUntil("401", messages::isFinishing);
        toast("您尚未登录或登录已过期");
        assertTrue(setting.isFinishing());
        // Screens above main finish while main itself stays open.
        assertFalse(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }
}
