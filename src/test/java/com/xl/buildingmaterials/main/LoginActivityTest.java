/*
 * Tests login by SMS code, sign-in through WeChat and binding a phone to a WeChat account, against
 * a test server that records each code it sends. sendCode types a mobile, asks for a code and
 * waits until the button shows a countdown and is disabled. Tests then read that code back from
 * the server. The WeChat steps are driven by posting an auth code through UiMessageUtils.
 */
package com.xl.buildingmaterials.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.UiMessageUtils;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.TestServer;

import static com.xl.buildingmaterials.Ui.click;
import static com.xl.buildingmaterials.Ui.toast;
import static com.xl.buildingmaterials.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SMS login, WeChat sign-in and binding a phone to a WeChat account. */
@RunWith(AppRunner.class)
public class LoginActivityTest {

    /** Types the mobile, asks for a code and waits for the countdown. */
    private static void sendCode(Activity activity, String mobile) {
        type(activity, R.id.et_mobile, mobile);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        click(activity, R.id.tv_get_code);
        // The countdown text is digits followed by S, e.g. 59S.
        Ui.waitUntil("countdown", () -> getCode.getText().toString().matches("\\d+S"));
        assertFalse(getCode.isEnabled());
    }

    @Test
    public void smsLogin() {
        LoginActivity login = Ui.start(LoginActivity.class, new Intent());
        click(login, R.id.tv_register_rule);
        Activity rule = Ui.followNext();
        // A length above 20 shows the agreement body loaded, not only its title.
        Ui.waitUntil("agreement", () -> Ui.text(rule).contains("注册协议") && Ui.text(rule).length() > 20);

        sendCode(login, "13910000001");
        toast("验证码发送成功");
        type(login, R.id.et_code, TestServer.SERVER.lastSmsCode("13910000001"));
        click(login, R.id.bt_login);
        Ui.waitUntil("login", login::isFinishing);
        toast("登录成功");
        assertTrue(AppUtils.isLogin());
        // The stored mobile is masked: the middle four digits of 13910000001 become ****.
        assertEquals("139****0001", AppUtils.getUMobile());
    }

    @Test
    public void badNumbersSendNothingAndAWrongCodeIsRefused() {
        LoginActivity login = Ui.start(LoginActivity.class, new Intent());
        // Empty, not starting with 1, and ten digits: each gets its own toast, and the server
        // records no code for the second.
        String[][] cases = {{"", "手机号不能为空"}, {"23910000002", "请输入正确的手机号"}, {"1391000000", "请输入正确的手机号"}};
        for (String[] c : cases) {
            type(login, R.id.et_mobile, c[0]);
            click(login, R.id.tv_get_code);
            toast(c[1]);
        }
        assertNull(TestServer.SERVER.lastSmsCode("23910000002"));

        sendCode(login, "13910000002");
        click(login, R.id.bt_login);
        toast("验证码不能为空");
        // Appending 9 makes a code the server did not send.
        type(login, R.id.et_code, TestServer.SERVER.lastSmsCode("13910000002") + "9");
        click(login, R.id.bt_login);
        toast("验证码不正确");
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLogin());
    }

    @Test
    public void weChatSignInFailsAndABoundWeChatAccountLogsIn() {
        LoginActivity login = Ui.start(LoginActivity.class, new Intent());
        // The button alone neither finishes the screen nor logs in.
        click(login, R.id.tv_wechat_login);
        Ui.settle(500);
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLogin());

        // The WeChat auth code as the WeChat entry screen hands it on.
        UiMessageUtils.getInstance().send(4096, "wx-13910000003");
        // This auth code's account has no bound phone yet, so login finishes and opens the bind
        // screen.
        Ui.waitUntil("third/login", login::isFinishing);
        Activity bind = Ui.followNext();
        assertTrue(bind instanceof BindMobileActivity);
        sendCode(bind, "13910000003");
        type(bind, R.id.et_code, TestServer.SERVER.lastSmsCode("13910000003"));
        click(bind, R.id.bt_login);
        Ui.waitUntil("bound", bind::isFinishing);
        toast("绑定成功，已为您自动登录");
        assertEquals("139****0003", AppUtils.getUMobile());

        // After logging out, the same auth code logs in directly and starts no bind screen.
        AppUtils.setLogin(false, null);
        LoginActivity again = Ui.start(LoginActivity.class, new Intent());
        UiMessageUtils.getInstance().send(4096, "wx-13910000003");
        Ui.waitUntil("direct login", again::isFinishing);
        toast("登录成功");
        assertNull(Ui.nextStarted());
        assertEquals("139****0003", AppUtils.getUMobile());
    }

    @Test
    public void bindingNeedsALiveThirdKeyAndTheBindingCode() {
        // A thirdKey the server does not know makes binding fail even with a valid code.
        Activity bind = Ui.start(BindMobileActivity.class, new Intent().putExtra("thirdKey", "no-such-key"));
        sendCode(bind, "13910000004");
        type(bind, R.id.et_code, TestServer.SERVER.lastSmsCode("13910000004"));
        click(bind, R.id.bt_login);
        toast("授权已失效，请重新登录");
        assertFalse(AppUtils.isLogin());
    }
}
