package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/**
 * Stands in for the shop's account services: SMS codes (printed to the server log), mobile and
 * WeChat logins with tokens, the user profile, the user's coupons and messages.
 */
final class Accounts {
    private final Db db;
    private final SecureRandom random = new SecureRandom();

    Accounts(Db db) {
        this.db = db;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("sms/send", this::sendSms);
        routes.put("user/mobilelogin", this::mobileLogin);
        routes.put("third/login", this::thirdLogin);
        routes.put("third/boundAccount", this::boundAccount);
        routes.put("user/logout", this::logout);
        routes.put("user/index", r -> obj("userinfo", userInfo(r.login(), r.token)));
        routes.put("user/profile", this::profile);
        routes.put("user/getPosterUrl", r -> obj("url", db.abs("/static/poster-" + r.login().id + ".png")));
        routes.put("user/coupon", this::coupons);
        routes.put("notice", this::messages);
    }

    private Object sendSms(StubServer.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        String event = r.str("event").isEmpty() ? "mobilelogin" : r.str("event");
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        db.smsCodes.put(mobile + "|" + event, code);
        db.lastSms.put(mobile, code);
        System.out.println("[stub-server] 短信验证码 mobile=" + mobile + " event=" + event + " code=" + code);
        return answer("发送成功", null);
    }

    /** Checks and uses up the code sent to mobile for event. */
    private void checkCode(String mobile, String event, String code) {
        String sent = db.smsCodes.get(mobile + "|" + event);
        if (code.isEmpty() || !code.equals(sent)) {
            throw fail("验证码不正确");
        }
        db.smsCodes.remove(mobile + "|" + event);
    }

    private Object mobileLogin(StubServer.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        checkCode(mobile, "mobilelogin", r.str("captcha"));
        Db.User u = db.userByMobile(mobile);
        if (u == null) {
            u = db.createUser(mobile);
        }
        return answer("登录成功", obj("userinfo", userInfo(u, newToken(u))));
    }

    /**
     * WeChat login. The code stands for the WeChat account: an account already bound to a user
     * logs in (empty thirdkey); otherwise respCode 0 with a thirdkey for third/boundAccount.
     */
    private Object thirdLogin(StubServer.Req r) {
        String code = r.str("code");
        if (code.isEmpty()) {
            throw new StubServer.ApiError(-1, "微信授权失败", null);
        }
        // The openid is built from the login code itself, so the same code always reaches the same
        // account. WeChat's own codes work differently: each code can be used once, and the server
        // gets the openid by exchanging the code with WeChat, which this stub never calls.
        String openId = "wechat:" + code;
        Integer uid = db.openIdUser.get(openId);
        if (uid != null) {
            Db.User u = db.users.get(uid);
            return answer("登录成功", obj("thirdkey", "", "userinfo", userInfo(u, newToken(u))));
        }
        String thirdKey = Long.toHexString(random.nextLong());
        db.thirdKeys.put(thirdKey, openId);
        return new StubServer.Answer(0, "请绑定手机号", obj("thirdkey", thirdKey, "userinfo", null));
    }

    private Object boundAccount(StubServer.Req r) {
        String openId = db.thirdKeys.get(r.str("thirdkey"));
        if (openId == null) {
            throw fail("授权已失效，请重新登录");
        }
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        checkCode(mobile, "bound_account", r.str("code"));
        Db.User u = db.userByMobile(mobile);
        if (u == null) {
            u = db.createUser(mobile);
        }
        db.openIdUser.put(openId, u.id);
        db.thirdKeys.remove(r.str("thirdkey"));
        return answer("绑定成功", obj("userinfo", userInfo(u, newToken(u))));
    }

    private Object logout(StubServer.Req r) {
        if (r.token != null) {
            db.tokens.remove(r.token);
        }
        return answer("退出成功", null);
    }

    private Object profile(StubServer.Req r) {
        Db.User u = r.login();
        if (!r.str("nickname").isEmpty()) {
            u.nickname = r.str("nickname");
        }
        if (!r.str("headimage").isEmpty()) {
            u.headimage = r.str("headimage");
        }
        return answer("修改成功", null);
    }

    /** user/coupon: tag 1 unused, 2 used, 3 expired. */
    private Object coupons(StubServer.Req r) {
        Db.User u = r.login();
        int tag = r.integer("tag", 1);
        long now = Db.now();
        List<JsonElement> list = new ArrayList<>();
        for (Db.UserCoupon c : u.coupons) {
            int state = useStatus(c, now);
            if (tag == 1 && (state == 1 || state == 0) || tag == 2 && state == 2 || tag == 3 && state == 3) {
                list.add(couponJson(c, now));
            }
        }
        return StubServer.page(list, r.integer("page", 1));
    }

    /** notice: the user's messages, newest first; the page sent is marked read afterwards. */
    private Object messages(StubServer.Req r) {
        Db.User u = r.login();
        List<JsonElement> all = new ArrayList<>();
        for (Db.Message m : u.messages) {
            all.add(obj("name", m.name, "createtime_text", Db.formatTime(m.time, "yyyy-MM-dd HH:mm"), "content", m.content, "status", m.read ? 1 : 0));
        }
        int page = Math.max(1, r.integer("page", 1));
        JsonObject answer = StubServer.page(all, page);
        for (int i = (page - 1) * Db.PAGE_SIZE; i < Math.min(u.messages.size(), page * Db.PAGE_SIZE); i++) {
            u.messages.get(i).read = true;
        }
        return answer;
    }

    private String newToken(Db.User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        db.tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    /** UserInfoBean with its counts: coupons usable, collections, unread messages, order tabs 1-3. */
    JsonObject userInfo(Db.User u, String token) {
        long now = Db.now();
        int coupons = 0;
        for (Db.UserCoupon c : u.coupons) {
            if (useStatus(c, now) == 1) {
                coupons++;
            }
        }
        int unread = 0;
        for (Db.Message m : u.messages) {
            if (!m.read) {
                unread++;
            }
        }
        int[] tabs = new int[5];
        for (Db.Order o : db.orders.values()) {
            if (o.uid == u.id) {
                tabs[Orders.tabOf(Orders.statusId(o))]++;
            }
        }
        return obj("token", token, "user_id", u.id, "mobile", u.mobile, "nickname", u.nickname, "headimage", db.abs(u.headimage),
                "coupons_num", coupons, "collect_num", u.collect.size(), "notice_num", unread,
                "order_statistical", obj("s1", tabs[1], "s2", tabs[2], "s3", tabs[3]));
    }

    /** CouponBean.use_status: 0 not yet valid, 1 unused, 2 used, 3 expired. */
    static int useStatus(Db.UserCoupon c, long now) {
        if (c.usetime > 0) {
            return 2;
        } else if (c.end < now) {
            return 3;
        } else if (c.start > now) {
            return 0;
        }
        return 1;
    }

    static JsonObject couponJson(Db.UserCoupon c, long now) {
        String conditions;
        if (c.tpl.type == 2) {
            conditions = c.tpl.atLeast > 0 ? "满" + c.tpl.atLeast + "元免运费" : "订单运费全免";
        } else {
            conditions = c.tpl.atLeast > 0 ? "满" + c.tpl.atLeast + "元可用" : "无门槛";
        }
        int state = useStatus(c, now);
        return obj("id", c.id, "coupon_id", c.tpl.id, "name", c.tpl.name, "type", c.tpl.type, "money", c.tpl.money,
                "at_least", c.tpl.atLeast, "use_status", state, "usetime", c.usetime, "validity_type", 2,
                "start_time", c.start, "end_time", c.end, "conditions_text", conditions,
                "title_text", Db.formatTime(c.start, "yyyy-MM-dd") + "至" + Db.formatTime(c.end, "yyyy-MM-dd"),
                "description", conditions, "couponStatus", state == 0 ? 1 : state);
    }
}
