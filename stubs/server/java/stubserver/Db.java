package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the shop's database: the in-memory state of the replacement server, filled from
 * the class path resource /seed.json at start. Every area class reads and changes this state while
 * holding the Db lock (StubServer serialises the requests on it).
 */
final class Db {
    static final int PAGE_SIZE = 10;

    final long startSec = now();
    String baseUrl;      // http://127.0.0.1:<port>/ (the API lives under api/)

    String serviceMobile;
    String freightHint;
    double freightBase;
    double freightFreeOver;
    int payHours;
    JsonObject payeeAccount;
    final Map<String, String> rules = new HashMap<>();
    JsonArray help;
    final Map<String, String> pages = new HashMap<>();

    final List<Area> provinces = new ArrayList<>();
    final Map<Integer, Area> areaById = new HashMap<>();

    final List<Category> topCategories = new ArrayList<>();
    final Map<Integer, Category> categoryById = new HashMap<>();
    final Map<Integer, String> brands = new LinkedHashMap<>();
    final List<String> keywords = new ArrayList<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, String> commentTags = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    JsonArray banners;
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, CouponTpl> couponTemplates = new LinkedHashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();       // mobile|event -> code
    final Map<String, String> lastSms = new HashMap<>();        // mobile -> code
    final Map<String, Integer> openIdUser = new HashMap<>();    // WeChat openid -> user id
    final Map<String, String> thirdKeys = new HashMap<>();      // thirdkey -> openid

    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<InvoiceRecord> invoiceRecords = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();

    int nextUserId = 1;
    int nextAddressId = 1;
    int nextUserCouponId = 1;
    int nextOrderId = 1;
    int nextOrderGoodsId = 1;
    int nextCommentId = 1;
    int nextInvoiceId = 1;

    // ---------------------------------------------------------------- model

    static final class Area {
        int id;
        String name;
        Area parent;
        final List<Area> children = new ArrayList<>();
    }

    static final class Category {
        int id;
        String name;
        String image;
        boolean home;
        Category parent;
        final List<Category> children = new ArrayList<>();
    }

    static final class Goods {
        int id;
        String name;
        String description;
        int categoryId;
        int brandId;
        boolean hot;
        boolean recommend;
        boolean promotion;
        int salesNum;
        List<String> images = new ArrayList<>();
        String content;
        final List<Sku> skus = new ArrayList<>();

        Sku sku(int key) {
            for (Sku s : skus) {
                if (s.key == key) {
                    return s;
                }
            }
            return null;
        }

        double salesPrice() {
            double min = Double.MAX_VALUE;
            for (Sku s : skus) {
                min = Math.min(min, s.price);
            }
            return skus.isEmpty() ? 0 : min;
        }

        double originalPrice() {
            double min = Double.MAX_VALUE;
            for (Sku s : skus) {
                min = Math.min(min, s.originalPrice);
            }
            return skus.isEmpty() ? 0 : min;
        }

        int stock() {
            int sum = 0;
            for (Sku s : skus) {
                sum += s.stock;
            }
            return sum;
        }
    }

    static final class Sku {
        int key;
        String keyName;
        String no;
        double price;
        double originalPrice;
        int stock;
        int saleNum;
        String hint;
        String weight;
    }

    static final class Comment {
        int id;
        int goodsId;
        int userId;          // 0 = anonymous
        int star;
        String content;
        List<Integer> tagIds = new ArrayList<>();
        List<String> images = new ArrayList<>();
        long time;
    }

    static final class Notice {
        int id;
        String name;
        String content;
        long time;
    }

    static final class CouponTpl {
        int id;
        String name;
        int type;            // 1 满减 (money off from at_least), 2 免运费 (the freight off)
        int money;
        int atLeast;
        int validDays;
        boolean newUser;
    }

    static final class UserCoupon {
        int id;
        CouponTpl tpl;
        long start;
        long end;
        long usetime;        // 0 = not used
    }

    static final class Address {
        int id;
        String name;
        String phone;
        String detail;
        boolean isDefault;
        int provinceId;
        int cityId;
        int regionId;
    }

    static final class CartLine {
        int goodsId;
        int key;
        int num;
    }

    static final class Message {
        String name;
        String content;
        long time;
        boolean read;
    }

    static final class User {
        int id;
        String mobile;
        String nickname;
        String headimage;
        final List<Address> addresses = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        final Set<Integer> collect = new LinkedHashSet<>();
        final List<UserCoupon> coupons = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        JsonObject invoiceInfo;
    }

    static final class OrderLine {
        int id;
        int goodsId;
        int key;
        String name;
        String keyName;
        String image;
        double price;
        int num;
        boolean commented;
    }

    /** A new order line of num pieces of this goods' SKU, at the SKU's price. */
    OrderLine orderLine(Goods g, Sku s, int num) {
        OrderLine line = new OrderLine();
        line.id = nextOrderGoodsId++;
        line.goodsId = g.id;
        line.key = s.key;
        line.name = g.name;
        line.keyName = s.keyName;
        line.image = g.images.get(0);
        line.price = s.price;
        line.num = num;
        return line;
    }

    static final class Trace {
        String content;
        long time;
    }

    /** One order. stage is wait_pay, wait_send, shipped, received or cancelled. */
    static final class Order {
        int id;
        int uid;
        String orderNo;
        int payType;         // 30 线上支付, 40 对公转账
        String payTypeText;
        String stage;
        long createtime;
        long payEndTime;
        long payTime;
        long freightTime;
        long receiptTime;
        final List<OrderLine> lines = new ArrayList<>();
        JsonObject address;
        double expressPrice;
        double couponMoney;
        UserCoupon coupon;
        double totalPrice;   // goods + freight
        double payPrice;     // total - coupon
        int prepareInvoice;
        int isInvoice;
        String note = "";
        int offlinePaymentStatus;    // 0/10 待支付, 20 审核中, 30 成功, 40 失败
        List<String> paymentVoucher = new ArrayList<>();
        String offlinePaymentRemark = "";
        String offlinePaymentAuditMsg = "";
        double balanceAmount;        // 尾款 still owed after a partly approved voucher
        int balanceStatus;           // 10 待支付, 20 审核中, 30 成功, 40 失败
        List<String> balanceImages = new ArrayList<>();
        String balanceRemark = "";
        List<String> credentials = new ArrayList<>();
        boolean cancelApplied;
        String expressCompany = "";
        String expressNo = "";
        final List<Trace> traces = new ArrayList<>();

        boolean balancePending() {
            return balanceAmount > 0 && balanceStatus != 30;
        }
    }

    static final class InvoiceRecord {
        int id;
        int uid;
        long createtime;
        List<Integer> orderIds = new ArrayList<>();
        double amount;
        String address;
        String detail;
        String statusText = "待开票";
        String expressCompany = "";
        String expressNo = "";
        final List<Trace> traces = new ArrayList<>();
    }

    static final class Upload {
        byte[] bytes;
        String contentType;
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String formatTime(long sec, String pattern) {
        return sec <= 0 ? "" : new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(sec * 1000L));
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Makes a seed path like /static/x.png an absolute URL on this server; other text is kept. */
    String abs(String path) {
        if (path != null && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        return path == null ? "" : path;
    }

    List<String> abs(List<String> paths) {
        List<String> list = new ArrayList<>();
        for (String p : paths) {
            list.add(abs(p));
        }
        return list;
    }

    /** Image sources of seed HTML that point at /static/ become absolute URLs. */
    String absHtml(String html) {
        return html == null ? "" : html.replace("src=\"/", "src=\"" + baseUrl);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The area names of an address as AddressBean.area. */
    JsonObject addressJson(Address a) {
        JsonObject area = new JsonObject();
        area.addProperty("province", areaName(a.provinceId));
        area.addProperty("city", areaName(a.cityId));
        area.addProperty("region", areaName(a.regionId));
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("phone", a.phone);
        o.addProperty("detail", a.detail);
        o.addProperty("is_default", a.isDefault ? 1 : 0);
        o.addProperty("province_id", a.provinceId);
        o.addProperty("city_id", a.cityId);
        o.addProperty("region_id", a.regionId);
        o.add("area", area);
        return o;
    }

    String areaName(int id) {
        Area a = areaById.get(id);
        return a == null ? "" : a.name;
    }

    /** Adds a new user with the new-user coupons and a welcome message. */
    User createUser(String mobile) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.headimage = "/static/avatar-default.png";
        long t = now();
        for (CouponTpl tpl : couponTemplates.values()) {
            if (tpl.newUser) {
                UserCoupon c = new UserCoupon();
                c.id = nextUserCouponId++;
                c.tpl = tpl;
                c.start = t;
                c.end = t + tpl.validDays * 86400L;
                u.coupons.add(c);
            }
        }
        addMessage(u, "欢迎注册", "欢迎来到本商城，新人优惠券已发放到您的账户。");
        users.put(u.id, u);
        return u;
    }

    void addMessage(User u, String name, String content) {
        Message m = new Message();
        m.name = name;
        m.content = content;
        m.time = now();
        u.messages.add(0, m);
    }

    /** Freight of a goods sum, by the seed's rule: free from free_over, base otherwise. */
    double freight(double goodsSum) {
        if (goodsSum <= 0 || goodsSum >= freightFreeOver) {
            return 0;
        }
        return freightBase;
    }

    // ---------------------------------------------------------------- seed

    void load() {
        // Each start rebuilds the state from the seed alone, so users, tokens, orders and comments
        // made in an earlier run are gone. A real database keeps them.
        JsonObject seed;
        try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /seed.json from the class path", e);
        }
        long t = startSec;
        serviceMobile = seed.get("service_mobile").getAsString();
        freightHint = seed.get("freight_hint").getAsString();
        freightBase = seed.getAsJsonObject("freight").get("base").getAsDouble();
        freightFreeOver = seed.getAsJsonObject("freight").get("free_over").getAsDouble();
        payHours = seed.get("pay_hours").getAsInt();
        payeeAccount = seed.getAsJsonObject("payee_account");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("rules").entrySet()) {
            rules.put(e.getKey(), e.getValue().getAsString());
        }
        help = seed.getAsJsonArray("help");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            pages.put(e.getKey(), e.getValue().getAsString());
        }

        for (JsonElement pe : seed.getAsJsonArray("areas")) {
            provinces.add(area(pe.getAsJsonObject(), null));
        }
        for (JsonElement ce : seed.getAsJsonArray("categories")) {
            topCategories.add(category(ce.getAsJsonObject(), null));
        }
        for (JsonElement be : seed.getAsJsonArray("brands")) {
            brands.put(be.getAsJsonObject().get("id").getAsInt(), be.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement ke : seed.getAsJsonArray("keywords")) {
            keywords.add(ke.getAsString());
        }
        for (JsonElement ge : seed.getAsJsonArray("goods")) {
            JsonObject o = ge.getAsJsonObject();
            Goods g = new Goods();
            g.id = o.get("id").getAsInt();
            g.name = o.get("name").getAsString();
            g.description = o.get("description").getAsString();
            g.categoryId = o.get("category_id").getAsInt();
            g.brandId = o.get("brand_id").getAsInt();
            g.hot = o.get("hot").getAsInt() == 1;
            g.recommend = o.get("recommend").getAsInt() == 1;
            g.promotion = o.get("promotion").getAsInt() == 1;
            g.salesNum = o.get("sales_num").getAsInt();
            g.images = strings(o.getAsJsonArray("images"));
            g.content = o.get("content").getAsString();
            for (JsonElement se : o.getAsJsonArray("sku")) {
                JsonObject so = se.getAsJsonObject();
                Sku s = new Sku();
                s.key = so.get("key").getAsInt();
                s.keyName = so.get("key_name").getAsString();
                s.no = so.get("no").getAsString();
                s.price = so.get("shop_price").getAsDouble();
                s.originalPrice = so.get("original_price").getAsDouble();
                s.stock = so.get("store_count").getAsInt();
                s.hint = so.get("hint").getAsString();
                s.weight = so.get("weight").getAsString();
                g.skus.add(s);
            }
            goods.put(g.id, g);
        }
        for (JsonElement te : seed.getAsJsonArray("comment_tags")) {
            commentTags.put(te.getAsJsonObject().get("id").getAsInt(), te.getAsJsonObject().get("name").getAsString());
        }
        banners = seed.getAsJsonArray("banners");
        for (JsonElement ne : seed.getAsJsonArray("notices")) {
            JsonObject o = ne.getAsJsonObject();
            Notice n = new Notice();
            n.id = o.get("id").getAsInt();
            n.name = o.get("name").getAsString();
            n.content = o.get("content").getAsString();
            n.time = t - o.get("days_ago").getAsLong() * 86400L;
            notices.add(n);
        }
        for (JsonElement ce : seed.getAsJsonArray("coupons")) {
            JsonObject o = ce.getAsJsonObject();
            CouponTpl c = new CouponTpl();
            c.id = o.get("id").getAsInt();
            c.name = o.get("name").getAsString();
            c.type = o.get("type").getAsInt();
            c.money = o.get("money").getAsInt();
            c.atLeast = o.get("at_least").getAsInt();
            c.validDays = o.get("valid_days").getAsInt();
            c.newUser = o.get("new_user").getAsInt() == 1;
            couponTemplates.put(c.id, c);
        }
        for (JsonElement ue : seed.getAsJsonArray("users")) {
            JsonObject o = ue.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.mobile = o.get("mobile").getAsString();
            u.nickname = o.get("nickname").getAsString();
            u.headimage = o.get("headimage").getAsString();
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (JsonElement ce : seed.getAsJsonArray("comments")) {
            JsonObject o = ce.getAsJsonObject();
            Comment c = new Comment();
            c.id = nextCommentId++;
            c.goodsId = o.get("goods_id").getAsInt();
            c.userId = o.get("user_id").getAsInt();
            c.star = o.get("star").getAsInt();
            c.content = o.get("content").getAsString();
            for (JsonElement ie : o.getAsJsonArray("tag_ids")) {
                c.tagIds.add(ie.getAsInt());
            }
            c.images = strings(o.getAsJsonArray("images"));
            c.time = t - o.get("days_ago").getAsLong() * 86400L;
            comments.add(c);
        }
        loadAccount(seed.getAsJsonObject("account"), t);
    }

    private void loadAccount(JsonObject a, long t) {
        User u = users.get(a.get("user_id").getAsInt());
        for (JsonElement ae : a.getAsJsonArray("addresses")) {
            JsonObject o = ae.getAsJsonObject();
            Address ad = new Address();
            ad.id = o.get("id").getAsInt();
            ad.name = o.get("name").getAsString();
            ad.phone = o.get("phone").getAsString();
            ad.provinceId = o.get("province_id").getAsInt();
            ad.cityId = o.get("city_id").getAsInt();
            ad.regionId = o.get("region_id").getAsInt();
            ad.detail = o.get("detail").getAsString();
            ad.isDefault = o.get("is_default").getAsInt() == 1;
            u.addresses.add(ad);
            nextAddressId = Math.max(nextAddressId, ad.id + 1);
        }
        for (JsonElement ce : a.getAsJsonArray("cart")) {
            JsonObject o = ce.getAsJsonObject();
            CartLine line = new CartLine();
            line.goodsId = o.get("goods_id").getAsInt();
            line.key = o.get("key").getAsInt();
            line.num = o.get("num").getAsInt();
            u.cart.add(line);
        }
        for (JsonElement ce : a.getAsJsonArray("collect")) {
            u.collect.add(ce.getAsInt());
        }
        for (JsonElement ce : a.getAsJsonArray("coupons")) {
            JsonObject o = ce.getAsJsonObject();
            UserCoupon c = new UserCoupon();
            c.id = nextUserCouponId++;
            c.tpl = couponTemplates.get(o.get("coupon_id").getAsInt());
            String status = o.get("status").getAsString();
            if ("expired".equals(status)) {
                c.end = t - 5 * 86400L;
                c.start = c.end - c.tpl.validDays * 86400L;
            } else {
                c.start = t - 86400L;
                c.end = c.start + c.tpl.validDays * 86400L;
            }
            if ("used".equals(status)) {
                c.usetime = t - 3 * 86400L;
            }
            u.coupons.add(c);
        }
        for (JsonElement me : a.getAsJsonArray("messages")) {
            JsonObject o = me.getAsJsonObject();
            Message m = new Message();
            m.name = o.get("name").getAsString();
            m.content = o.get("content").getAsString();
            m.time = t - o.get("days_ago").getAsLong() * 86400L;
            m.read = o.get("status").getAsInt() != 0;
            u.messages.add(m);
        }
        u.messages.sort((x, y) -> Long.compare(y.time, x.time));
        u.invoiceInfo = a.getAsJsonObject("invoice_info");
        for (JsonElement oe : a.getAsJsonArray("orders")) {
            seedOrder(u, oe.getAsJsonObject(), t);
        }
    }

    private void seedOrder(User u, JsonObject o, long t) {
        Order order = new Order();
        order.id = o.get("id").getAsInt();
        nextOrderId = Math.max(nextOrderId, order.id + 1);
        order.uid = u.id;
        order.payType = o.get("pay_type").getAsInt();
        order.payTypeText = o.has("pay_type_text") ? o.get("pay_type_text").getAsString() : (order.payType == 40 ? "对公转账" : "线上支付");
        order.stage = o.get("stage").getAsString();
        long ago = (o.has("days_ago") ? o.get("days_ago").getAsLong() * 86400L : 0) + (o.has("hours_ago") ? o.get("hours_ago").getAsLong() * 3600L : 0);
        order.createtime = t - ago;
        order.payEndTime = order.createtime + payHours * 3600L;
        order.orderNo = formatTime(order.createtime, "yyyyMMdd") + String.format(Locale.ROOT, "%06d", order.id);
        double sum = 0;
        for (JsonElement le : o.getAsJsonArray("goods")) {
            JsonObject lo = le.getAsJsonObject();
            Goods g = goods.get(lo.get("goods_id").getAsInt());
            OrderLine line = orderLine(g, g.sku(lo.get("key").getAsInt()), lo.get("num").getAsInt());
            sum += line.price * line.num;
            order.lines.add(line);
        }
        for (Address ad : u.addresses) {
            if (ad.id == o.get("address_id").getAsInt()) {
                order.address = addressJson(ad);
            }
        }
        order.expressPrice = freight(sum);
        order.totalPrice = round2(sum + order.expressPrice);
        order.payPrice = order.totalPrice;
        if (o.has("offline_payment_status")) {
            order.offlinePaymentStatus = o.get("offline_payment_status").getAsInt();
        }
        if (o.has("payment_voucher")) {
            order.paymentVoucher = strings(o.getAsJsonArray("payment_voucher"));
        }
        if (o.has("offline_payment_remark")) {
            order.offlinePaymentRemark = o.get("offline_payment_remark").getAsString();
        }
        if (o.has("offline_balance_amount")) {
            order.balanceAmount = o.get("offline_balance_amount").getAsDouble();
            order.balanceStatus = o.get("offline_balance_status").getAsInt();
        }
        if (o.has("offline_balance_images")) {
            order.balanceImages = strings(o.getAsJsonArray("offline_balance_images"));
        }
        if (o.has("credentials")) {
            order.credentials = strings(o.getAsJsonArray("credentials"));
        }
        if (!"wait_pay".equals(order.stage) && !"cancelled".equals(order.stage)) {
            order.payTime = order.createtime + 600;
        }
        if (o.has("express")) {
            JsonObject ex = o.getAsJsonObject("express");
            order.expressCompany = ex.get("company").getAsString();
            order.expressNo = ex.get("no").getAsString();
            order.freightTime = order.createtime + 86400L;
            long traceTime = order.freightTime;
            for (JsonElement te : ex.getAsJsonArray("traces")) {
                Trace tr = new Trace();
                tr.content = te.getAsString();
                tr.time = traceTime;
                traceTime += 6 * 3600L;
                order.traces.add(tr);
            }
        }
        if ("received".equals(order.stage)) {
            order.receiptTime = order.freightTime + 2 * 86400L;
        }
        orders.put(order.id, order);
    }

    private Area area(JsonObject o, Area parent) {
        Area a = new Area();
        a.id = o.get("id").getAsInt();
        a.name = o.get("name").getAsString();
        a.parent = parent;
        areaById.put(a.id, a);
        String childKey = parent == null ? "city" : "area";
        if (o.has(childKey)) {
            for (JsonElement ce : o.getAsJsonArray(childKey)) {
                a.children.add(area(ce.getAsJsonObject(), a));
            }
        }
        return a;
    }

    private Category category(JsonObject o, Category parent) {
        Category c = new Category();
        c.id = o.get("id").getAsInt();
        c.name = o.get("name").getAsString();
        c.image = o.has("image") ? o.get("image").getAsString() : "";
        c.home = o.has("home") && o.get("home").getAsInt() == 1;
        c.parent = parent;
        categoryById.put(c.id, c);
        if (o.has("child")) {
            for (JsonElement ce : o.getAsJsonArray("child")) {
                c.children.add(category(ce.getAsJsonObject(), c));
            }
        }
        return c;
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }
}
