/*
 * Serves the cart, address and order routes from the shared Db, plus staff methods that move
 * orders on. calc prices a request's lines (goods sum, Db.freight, best or chosen coupon) for both
 * order/order and order/add. order/add then takes stock, marks the coupon used and drops ordered
 * cart lines; cancelNow gives stock and coupon back. An order's stage, together with payType,
 * balancePending and cancelApplied, yields the status_text_id that picks its tab, its texts and
 * the can_* flags in orderJson. Marking paid, voucher and balance audits, shipping and cancel
 * approval go through the package-level staff methods, which throw IllegalStateException when the
 * order's state does not allow them.
 */
package stubserver;

import com.google.gson.JsonArray;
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
 * Stands in for the shop's trade services: carts, addresses, order confirmation and submission
 * with totals (goods sum, freight rule, coupon), order statuses and the staff's approval and
 * shipping steps.
 *
 * Stages and the status_text_id the app is sent (OrderListAdapter / OrderDetailsActivity):
 * wait_pay 1 (待付款, 线上支付), or 2 for 对公转账 (waiting for its voucher, 审核中 20 / 失败 40);
 * wait_send 3, shipped 5, received 7, each +1 (4/6/8) while a balance (尾款) is owed;
 * cancelled 9. order/index tabs: 1 = {1,2}, 2 = {3,4}, 3 = {5,6}, 4 = {7,8,9}.
 */
final class Orders {
    private final Db db;
    private final SecureRandom random = new SecureRandom();

    Orders(Db db) {
        this.db = db;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("cart/num", r -> r.user == null ? 0 : r.user.cart.size());
        routes.put("cart/info", this::cartInfo);
        routes.put("cart/add", this::cartAdd);
        routes.put("cart/update", this::cartUpdate);
        routes.put("cart/remove", this::cartRemove);
        routes.put("address/my", this::addressList);
        routes.put("address/save", this::addressSave);
        routes.put("address/delete", this::addressDelete);
        routes.put("order/order", this::confirm);
        routes.put("order/add", this::submit);
        routes.put("order/index", this::list);
        routes.put("order/show", r -> orderJson(own(r)));
        routes.put("order/pay", this::pay);
        routes.put("order/cancel", this::cancel);
        routes.put("order/cancelCancel", this::cancelCancel);
        routes.put("order/take", this::take);
        routes.put("order/express", this::express);
        routes.put("order/uploadPaymentVoucher", this::uploadPaymentVoucher);
        routes.put("order/uploadBalance", this::uploadBalance);
    }

    // ---------------------------------------------------------------- cart

    private Object cartInfo(StubServer.Req r) {
        Db.User u = r.login();
        JsonArray list = new JsonArray();
        for (int i = u.cart.size() - 1; i >= 0; i--) {
            Db.CartLine line = u.cart.get(i);
            Db.Goods g = db.goods.get(line.goodsId);
            Db.Sku s = g.sku(line.key);
            list.add(obj("id", g.id, "key", s.key, "key_name", s.keyName, "name", g.name, "image", db.abs(g.images.get(0)),
                    "price", s.price, "buy_num", line.num, "store_count", s.stock));
        }
        return obj("goodsList", list);
    }

    private Db.CartLine cartLine(Db.User u, int goodsId, int key) {
        for (Db.CartLine line : u.cart) {
            if (line.goodsId == goodsId && line.key == key) {
                return line;
            }
        }
        return null;
    }

    private Db.Sku sku(int goodsId, int key) {
        Db.Goods g = db.goods.get(goodsId);
        Db.Sku s = g == null ? null : g.sku(key);
        if (s == null) {
            throw fail("商品不存在或已下架");
        }
        return s;
    }

    private Object cartAdd(StubServer.Req r) {
        Db.User u = r.login();
        JsonArray goods = r.json != null && r.json.has("goods") && r.json.get("goods").isJsonArray() ? r.json.getAsJsonArray("goods") : new JsonArray();
        if (goods.size() == 0) {
            throw fail("请选择商品规格");
        }
        for (JsonElement e : goods) {
            JsonObject o = e.getAsJsonObject();
            int goodsId = o.get("goods_id").getAsInt();
            int key = o.get("key").getAsInt();
            int num = o.get("num").getAsInt();
            Db.Sku s = sku(goodsId, key);
            if (num < 1) {
                throw fail("购买数量不能小于1");
            }
            Db.CartLine line = cartLine(u, goodsId, key);
            if ((line == null ? 0 : line.num) + num > s.stock) {
                throw fail(db.goods.get(goodsId).name + " " + s.keyName + " 库存不足");
            }
        }
        for (JsonElement e : goods) {
            JsonObject o = e.getAsJsonObject();
            int goodsId = o.get("goods_id").getAsInt();
            int key = o.get("key").getAsInt();
            Db.CartLine line = cartLine(u, goodsId, key);
            if (line == null) {
                line = new Db.CartLine();
                line.goodsId = goodsId;
                line.key = key;
                u.cart.add(line);
            }
            line.num += o.get("num").getAsInt();
        }
        return answer("加入购物车成功", null);
    }

    private Object cartUpdate(StubServer.Req r) {
        Db.User u = r.login();
        int goodsId = r.integer("goods_id", 0);
        int key = r.integer("key", 0);
        int num = r.integer("num", 0);
        Db.CartLine line = cartLine(u, goodsId, key);
        if (line == null) {
            throw fail("购物车中没有该商品");
        }
        if (num < 1) {
            throw fail("购买数量不能小于1");
        }
        if (num > sku(goodsId, key).stock) {
            throw fail("已达最大库存");
        }
        line.num = num;
        return answer("修改成功", null);
    }

    private Object cartRemove(StubServer.Req r) {
        Db.User u = r.login();
        Db.CartLine line = cartLine(u, r.integer("goods_id", 0), r.integer("key", 0));
        if (line == null) {
            throw fail("购物车中没有该商品");
        }
        u.cart.remove(line);
        return answer("删除成功", null);
    }

    // ---------------------------------------------------------------- addresses

    private Object addressList(StubServer.Req r) {
        Db.User u = r.login();
        JsonArray a = new JsonArray();
        for (Db.Address ad : u.addresses) {
            if (ad.isDefault) {
                a.add(db.addressJson(ad));
            }
        }
        for (Db.Address ad : u.addresses) {
            if (!ad.isDefault) {
                a.add(db.addressJson(ad));
            }
        }
        return a;
    }

    private Db.Address address(Db.User u, int id) {
        for (Db.Address ad : u.addresses) {
            if (ad.id == id) {
                return ad;
            }
        }
        return null;
    }

    private Db.Address defaultAddress(Db.User u) {
        for (Db.Address ad : u.addresses) {
            if (ad.isDefault) {
                return ad;
            }
        }
        return null;
    }

    /** address/save: address_id 0 adds an address; a user's first address becomes the default. */
    private Object addressSave(StubServer.Req r) {
        Db.User u = r.login();
        int id = r.integer("address_id", 0);
        Db.Address ad = id == 0 ? new Db.Address() : address(u, id);
        if (ad == null) {
            throw fail("地址不存在");
        }
        String name = r.str("name");
        String phone = r.str("phone");
        String detail = r.str("detail");
        int provinceId = r.integer("province_id", 0);
        int cityId = r.integer("city_id", 0);
        int regionId = r.integer("region_id", 0);
        Db.Area region = db.areaById.get(regionId);
        if (name.isEmpty()) {
            throw fail("请填写收货人");
        }
        if (!phone.matches("1\\d{10}")) {
            throw fail("请填写正确的手机号");
        }
        if (region == null || region.parent == null || region.parent.id != cityId || region.parent.parent == null
                || region.parent.parent.id != provinceId) {
            throw fail("请选择所在地区");
        }
        if (detail.isEmpty()) {
            throw fail("请填写详细地址");
        }
        ad.name = name;
        ad.phone = phone;
        ad.detail = detail;
        ad.provinceId = provinceId;
        ad.cityId = cityId;
        ad.regionId = regionId;
        if (id == 0) {
            ad.id = db.nextAddressId++;
            u.addresses.add(ad);
        }
        if (r.integer("is_default", 0) == 1 || u.addresses.size() == 1) {
            for (Db.Address other : u.addresses) {
                other.isDefault = other == ad;
            }
        } else {
            ad.isDefault = false;
        }
        return answer(id == 0 ? "添加成功" : "修改成功", null);
    }

    /** address/delete: when the default goes, the oldest remaining address becomes the default. */
    private Object addressDelete(StubServer.Req r) {
        Db.User u = r.login();
        Db.Address ad = address(u, r.integer("id", 0));
        if (ad == null) {
            throw fail("地址不存在");
        }
        u.addresses.remove(ad);
        if (ad.isDefault && !u.addresses.isEmpty()) {
            u.addresses.get(0).isDefault = true;
        }
        return answer("删除成功", null);
    }

    // ---------------------------------------------------------------- confirmation and totals

    /** The priced goods, address and coupon of an OrderConfirmRequest / SubmitOrderRequest. */
    private static final class Calc {
        final List<Db.Goods> goods = new ArrayList<>();
        final List<Db.Sku> skus = new ArrayList<>();
        final List<Integer> nums = new ArrayList<>();
        double sum;
        double freight;
        Db.Address address;
        final List<Db.UserCoupon> usable = new ArrayList<>();
        Db.UserCoupon coupon;
        double couponMoney;
        double total;
        double pay;
    }

    private Calc calc(Db.User u, JsonObject body) {
        Calc c = new Calc();
        JsonArray data = body != null && body.has("data") && body.get("data").isJsonArray() ? body.getAsJsonArray("data") : new JsonArray();
        if (data.size() == 0) {
            throw fail("请选择商品");
        }
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            int goodsId = o.get("goodsId").getAsInt();
            int key = o.get("key").getAsInt();
            int num = o.get("num").getAsInt();
            Db.Sku s = sku(goodsId, key);
            Db.Goods g = db.goods.get(goodsId);
            if (num < 1) {
                throw fail("购买数量不能小于1");
            }
            if (num > s.stock) {
                throw fail(g.name + " " + s.keyName + " 库存不足");
            }
            c.goods.add(g);
            c.skus.add(s);
            c.nums.add(num);
            c.sum += s.price * num;
        }
        c.sum = Db.round2(c.sum);
        c.freight = db.freight(c.sum);
        int addressId = body.has("address_id") ? body.get("address_id").getAsInt() : -1;
        if (addressId > 0) {
            c.address = address(u, addressId);
            if (c.address == null) {
                throw fail("收货地址不存在");
            }
        } else {
            c.address = defaultAddress(u);
            if (c.address == null && !u.addresses.isEmpty()) {
                c.address = u.addresses.get(0);
            }
        }
        long now = Db.now();
        for (Db.UserCoupon uc : u.coupons) {
            if (Accounts.useStatus(uc, now) == 1 && c.sum >= uc.tpl.atLeast && discount(uc, c) > 0) {
                c.usable.add(uc);
            }
        }
        int couponId = body.has("coupon_id") ? body.get("coupon_id").getAsInt() : -1;
        if (couponId == -1) {
            for (Db.UserCoupon uc : c.usable) {
                if (c.coupon == null || discount(uc, c) > discount(c.coupon, c)) {
                    c.coupon = uc;
                }
            }
        } else if (couponId != 0) {
            for (Db.UserCoupon uc : c.usable) {
                if (uc.id == couponId) {
                    c.coupon = uc;
                }
            }
            if (c.coupon == null) {
                throw fail("该优惠券不可用");
            }
        }
        c.couponMoney = c.coupon == null ? 0 : discount(c.coupon, c);
        c.total = Db.round2(c.sum + c.freight);
        c.pay = Db.round2(c.total - c.couponMoney);
        return c;
    }

    /** 满减: its money (at most the goods sum); 免运费: the freight. */
    private static double discount(Db.UserCoupon uc, Calc c) {
        return uc.tpl.type == 2 ? c.freight : Math.min(uc.tpl.money, c.sum);
    }

    private Object confirm(StubServer.Req r) {
        Db.User u = r.login();
        Calc c = calc(u, r.json);
        JsonArray lines = new JsonArray();
        for (int i = 0; i < c.goods.size(); i++) {
            Db.Goods g = c.goods.get(i);
            Db.Sku s = c.skus.get(i);
            lines.add(obj("id", g.id, "goods_brand_id", g.brandId, "key", s.key, "key_name", s.keyName, "name", g.name,
                    "image", db.abs(g.images.get(0)), "image_min", db.abs(g.images.get(0)), "shop_price", s.price,
                    "spec_original_price", s.originalPrice, "store_count", s.stock, "buy_num", c.nums.get(i), "least_num", 1,
                    "goods_id_key", g.id + "_" + s.key, "amount", Db.round2(s.price * c.nums.get(i)),
                    "total_price", Db.round2(s.price * c.nums.get(i))));
        }
        long now = Db.now();
        JsonArray usable = new JsonArray();
        for (Db.UserCoupon uc : c.usable) {
            usable.add(Accounts.couponJson(uc, now));
        }
        return obj("data", lines, "address", c.address == null ? null : db.addressJson(c.address),
                "default_coupon", c.coupon == null ? null : Accounts.couponJson(c.coupon, now), "can_coupon", usable,
                "coupon_money", c.couponMoney, "total_price", c.total, "express_price", c.freight, "pay_price", c.pay);
    }

    /** order/add: takes the stock, uses the coupon and, from the cart, removes the ordered rows. */
    private Object submit(StubServer.Req r) {
        Db.User u = r.login();
        Calc c = calc(u, r.json);
        if (c.address == null) {
            throw fail("请选择收货地址");
        }
        int payType = r.integer("pay_type", 0);
        if (payType != 30 && payType != 40) {
            throw fail("请选择支付方式");
        }
        long now = Db.now();
        Db.Order o = new Db.Order();
        o.id = db.nextOrderId++;
        o.uid = u.id;
        o.orderNo = Db.formatTime(now, "yyyyMMdd") + String.format(Locale.ROOT, "%06d", o.id);
        o.payType = payType;
        o.payTypeText = payType == 40 ? "对公转账" : "线上支付";
        o.offlinePaymentStatus = payType == 40 ? 10 : 0;
        o.stage = "wait_pay";
        o.createtime = now;
        o.payEndTime = now + db.payHours * 3600L;
        o.address = db.addressJson(c.address);
        o.expressPrice = c.freight;
        o.coupon = c.coupon;
        o.couponMoney = c.couponMoney;
        o.totalPrice = c.total;
        o.payPrice = c.pay;
        o.prepareInvoice = r.integer("prepare_invoice_status", 0);
        o.note = r.str("note");
        for (int i = 0; i < c.goods.size(); i++) {
            Db.Goods g = c.goods.get(i);
            Db.Sku s = c.skus.get(i);
            int num = c.nums.get(i);
            o.lines.add(db.orderLine(g, s, num));
            s.stock -= num;
            s.saleNum += num;
            g.salesNum += num;
        }
        if (c.coupon != null) {
            c.coupon.usetime = now;
        }
        if ("cart".equals(r.str("from_type"))) {
            for (Db.OrderLine line : o.lines) {
                u.cart.remove(cartLine(u, line.goodsId, line.key));
            }
        }
        db.orders.put(o.id, o);
        return answer("下单成功", obj("order_info", obj("id", o.id, "order_no", o.orderNo, "pay_price", o.payPrice)));
    }

    // ---------------------------------------------------------------- orders

    Db.Order order(int id) {
        Db.Order o = db.orders.get(id);
        if (o == null) {
            throw new IllegalStateException("no order " + id);
        }
        return o;
    }

    private Db.Order own(StubServer.Req r) {
        Db.User u = r.login();
        Db.Order o = db.orders.get(r.integer("id", 0));
        if (o == null || o.uid != u.id) {
            throw fail("订单不存在");
        }
        return o;
    }

    static Db.OrderLine ownLine(Db db, Db.User u, int lineId) {
        for (Db.Order o : db.orders.values()) {
            if (o.uid == u.id) {
                for (Db.OrderLine line : o.lines) {
                    if (line.id == lineId) {
                        return line;
                    }
                }
            }
        }
        throw fail("订单商品不存在");
    }

    static Db.Order orderOfLine(Db db, Db.OrderLine line) {
        for (Db.Order o : db.orders.values()) {
            if (o.lines.contains(line)) {
                return o;
            }
        }
        return null;
    }

    static int statusId(Db.Order o) {
        switch (o.stage) {
            case "wait_pay":
                return o.payType == 40 ? 2 : 1;
            case "wait_send":
                return o.balancePending() ? 4 : 3;
            case "shipped":
                return o.balancePending() ? 6 : 5;
            case "received":
                return o.balancePending() ? 8 : 7;
            default:
                return 9;
        }
    }

    /** The order/index tab (status 1..4) that shows a status_text_id. */
    static int tabOf(int statusId) {
        return statusId <= 2 ? 1 : statusId <= 4 ? 2 : statusId <= 6 ? 3 : 4;
    }

    private static String statusText(Db.Order o) {
        String balance = o.balanceStatus == 20 ? "尾款审核中" : o.balanceStatus == 40 ? "尾款凭证未通过" : "待付尾款";
        switch (statusId(o)) {
            case 1:
                return "待付款";
            case 2:
                return o.offlinePaymentStatus == 20 ? "待付款（凭证审核中）"
                        : o.offlinePaymentStatus == 40 ? "待付款（凭证未通过）" : "待付款（待上传凭证）";
            case 3:
                return o.cancelApplied ? "待发货（取消审核中）" : "待发货";
            case 4:
                return o.cancelApplied ? "待发货（取消审核中）" : "待发货（" + balance + "）";
            case 5:
                return "待收货";
            case 6:
                return "待收货（" + balance + "）";
            case 7:
                return canComment(o) ? "待评价" : "已完成";
            case 8:
                return "已完成（" + balance + "）";
            default:
                return "已取消";
        }
    }

    private static boolean canComment(Db.Order o) {
        if (!"received".equals(o.stage)) {
            return false;
        }
        for (Db.OrderLine line : o.lines) {
            if (!line.commented) {
                return true;
            }
        }
        return false;
    }

    /** OrderBean. */
    private JsonObject orderJson(Db.Order o) {
        long now = Db.now();
        boolean waitPay = "wait_pay".equals(o.stage);
        boolean waitSend = "wait_send".equals(o.stage);
        boolean shipped = "shipped".equals(o.stage);
        boolean hasExpress = !o.expressNo.isEmpty() && (shipped || "received".equals(o.stage));
        boolean canPay = waitPay && now <= o.payEndTime && o.offlinePaymentStatus != 20;
        boolean canUploadVoucher = waitPay && o.offlinePaymentStatus != 20;
        boolean canUploadBalance = o.balancePending() && o.balanceStatus != 20 && !waitPay && !"cancelled".equals(o.stage);
        boolean canCancel = waitPay || waitSend && !o.cancelApplied;
        int goodsNum = 0;
        JsonArray goods = new JsonArray();
        for (Db.OrderLine line : o.lines) {
            goodsNum += line.num;
            goods.add(obj("id", line.id, "order_id", o.id, "goods_id", line.goodsId, "image_min", db.abs(line.image),
                    "goods_name", line.name, "key_name", line.keyName, "goods_price", Db.money(line.price), "total_num", line.num,
                    "can_comment_boole", !line.commented));
        }
        return obj("id", o.id, "order_no", o.orderNo, "uid", o.uid,
                "offline_payment_status", o.offlinePaymentStatus, "offline_payment_remark", o.offlinePaymentRemark,
                "offline_payment_audit_msg", o.offlinePaymentAuditMsg, "offline_balance_status", o.balanceStatus,
                "offline_balance_amount", Db.money(o.balanceAmount), "offline_balance_remark", o.balanceRemark,
                "coupon_money", o.couponMoney, "total_price", o.totalPrice, "pay_price", o.payPrice, "pay_time", o.payTime,
                "express_price", o.expressPrice, "express_company", o.expressCompany, "express_no", o.expressNo,
                "image", db.abs(o.lines.get(0).image), "freight_time", o.freightTime, "receipt_time", o.receiptTime,
                "createtime", o.createtime, "pay_end_time", o.payEndTime, "pay_balance_time", 0, "note", o.note,
                "goods_num", goodsNum, "address", o.address,
                "createtime_text", Db.formatTime(o.createtime, "yyyy-MM-dd HH:mm:ss"),
                "pay_time_text", Db.formatTime(o.payTime, "yyyy-MM-dd HH:mm:ss"), "pay_type_text", o.payTypeText,
                "freight_time_text", Db.formatTime(o.freightTime, "yyyy-MM-dd HH:mm:ss"),
                "receipt_time_text", Db.formatTime(o.receiptTime, "yyyy-MM-dd HH:mm:ss"),
                "can_cancel", canCancel ? (waitPay ? "可取消" : "可申请取消") : "", "can_cancel_boole", canCancel,
                "can_cancel_cancel", waitSend && o.cancelApplied,
                "can_pay", canPay ? "请于" + Db.formatTime(o.payEndTime, "yyyy-MM-dd HH:mm") + "前支付" : "", "can_pay_boole", canPay,
                "status_text", statusText(o), "can_take", shipped ? "可确认收货" : "", "can_take_boole", shipped,
                "can_upload_payment_voucher", canUploadVoucher ? "可上传付款凭证" : "",
                "can_upload_payment_voucher_boole", canUploadVoucher,
                "can_express", hasExpress, "can_express_boole", hasExpress,
                "can_comment", canComment(o), "can_comment_boole", canComment(o),
                "can_upload_balance", canUploadBalance ? "可上传尾款凭证" : "", "can_upload_balance_boole", canUploadBalance,
                "status_text_id", statusId(o), "payment_voucher", db.abs(o.paymentVoucher),
                "offline_balance_images", db.abs(o.balanceImages), "credentials", db.abs(o.credentials),
                "ordergoods", goods, "is_invoice", o.isInvoice, "prepare_invoice_status", o.prepareInvoice);
    }

    /** order/index: status 1..4 is the tab; newest first. */
    private Object list(StubServer.Req r) {
        Db.User u = r.login();
        int tab = r.integer("status", 1);
        List<Db.Order> found = new ArrayList<>();
        for (Db.Order o : db.orders.values()) {
            if (o.uid == u.id && tabOf(statusId(o)) == tab) {
                found.add(o);
            }
        }
        found.sort((a, b) -> a.createtime != b.createtime ? Long.compare(b.createtime, a.createtime) : b.id - a.id);
        List<JsonElement> list = new ArrayList<>();
        for (Db.Order o : found) {
            list.add(orderJson(o));
        }
        return StubServer.page(list, r.integer("page", 1));
    }

    /**
     * order/pay: answers the pay SDK's parameters (payType 10 WeChat, 30 Alipay). The order stays
     * unpaid until the platform's notice, which here is the staff method markPaid.
     */
    private Object pay(StubServer.Req r) {
        Db.Order o = own(r);
        if (!"wait_pay".equals(o.stage)) {
            throw fail("订单不是待付款状态");
        }
        if (Db.now() > o.payEndTime) {
            throw fail("订单已超时，请重新下单");
        }
        if (o.offlinePaymentStatus == 20) {
            throw fail("付款凭证审核中，请勿重复支付");
        }
        // Both answers carry a random hex value as sign, not a signature computed over the other
        // parameters, which is what WeChat Pay and Alipay use.
        String nonce = Long.toHexString(random.nextLong());
        int payType = r.integer("payType", 0);
        if (payType == 10) {
            return obj("appid", "wx_stub_appid", "partnerid", "1900000109", "prepayid", "wx" + o.orderNo + nonce.substring(0, 6),
                    "noncestr", nonce, "timestamp", String.valueOf(Db.now()), "sign", Long.toHexString(random.nextLong()).toUpperCase());
        } else if (payType == 30) {
            return "app_id=stub_alipay&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo + "&total_amount=" + Db.money(o.payPrice)
                    + "&subject=" + o.lines.get(0).name + "&sign=" + nonce;
        }
        throw fail("不支持的支付方式");
    }

    /** order/cancel: an unpaid order is cancelled at once; a paid one gets a request to staff. */
    private Object cancel(StubServer.Req r) {
        Db.Order o = own(r);
        if ("wait_pay".equals(o.stage)) {
            cancelNow(o);
            return answer("取消订单成功", null);
        }
        if ("wait_send".equals(o.stage) && !o.cancelApplied) {
            o.cancelApplied = true;
            return answer("提交成功，等待后台审核~", null);
        }
        throw fail("当前订单不能取消");
    }

    private Object cancelCancel(StubServer.Req r) {
        Db.Order o = own(r);
        if (!"wait_send".equals(o.stage) || !o.cancelApplied) {
            throw fail("没有待审核的取消申请");
        }
        o.cancelApplied = false;
        return answer("已撤销取消申请", null);
    }

    private void cancelNow(Db.Order o) {
        o.stage = "cancelled";
        o.cancelApplied = false;
        for (Db.OrderLine line : o.lines) {
            Db.Goods g = db.goods.get(line.goodsId);
            Db.Sku s = g.sku(line.key);
            s.stock += line.num;
            s.saleNum = Math.max(0, s.saleNum - line.num);
            g.salesNum = Math.max(0, g.salesNum - line.num);
        }
        if (o.coupon != null) {
            o.coupon.usetime = 0;
        }
    }

    private Object take(StubServer.Req r) {
        Db.Order o = own(r);
        if (!"shipped".equals(o.stage)) {
            throw fail("当前订单不能确认收货");
        }
        o.stage = "received";
        o.receiptTime = Db.now();
        addTrace(o, "已签收，签收人：本人");
        return answer("确认收货成功", null);
    }

    private Object express(StubServer.Req r) {
        Db.Order o = own(r);
        if (o.expressNo.isEmpty()) {
            throw fail("暂无物流信息");
        }
        return obj("express_no", o.expressNo, "express_info", obj("expName", o.expressCompany, "data", tracesJson(o.traces)),
                "address", o.address);
    }

    /** Newest first, time as yyyy-MM-dd HH:mm:ss. */
    static JsonArray tracesJson(List<Db.Trace> traces) {
        JsonArray a = new JsonArray();
        for (int i = traces.size() - 1; i >= 0; i--) {
            a.add(obj("content", traces.get(i).content, "time", Db.formatTime(traces.get(i).time, "yyyy-MM-dd HH:mm:ss")));
        }
        return a;
    }

    private static void addTrace(Db.Order o, String content) {
        Db.Trace t = new Db.Trace();
        t.content = content;
        t.time = Db.now();
        o.traces.add(t);
    }

    private static List<String> urls(String csv) {
        List<String> list = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /** order/uploadPaymentVoucher: an unpaid order becomes a 对公转账 order under review. */
    private Object uploadPaymentVoucher(StubServer.Req r) {
        Db.Order o = own(r);
        List<String> images = urls(r.str("payment_voucher"));
        if (!"wait_pay".equals(o.stage) || o.offlinePaymentStatus == 20) {
            throw fail("当前订单不能上传付款凭证");
        }
        if (images.isEmpty()) {
            throw fail("请上传打款凭证图片");
        }
        o.paymentVoucher = images;
        o.offlinePaymentRemark = r.str("offline_payment_remark");
        o.offlinePaymentStatus = 20;
        o.offlinePaymentAuditMsg = "";
        o.payType = 40;
        o.payTypeText = "对公转账";
        return answer("上传成功，请等待审核", null);
    }

    private Object uploadBalance(StubServer.Req r) {
        Db.Order o = own(r);
        List<String> images = urls(r.str("offline_balance_images"));
        if (!o.balancePending() || o.balanceStatus == 20 || "wait_pay".equals(o.stage) || "cancelled".equals(o.stage)) {
            throw fail("当前订单不能上传尾款凭证");
        }
        if (images.isEmpty()) {
            throw fail("请上传打款凭证图片");
        }
        o.balanceImages = images;
        o.balanceRemark = r.str("offline_balance_remark");
        o.balanceStatus = 20;
        return answer("上传成功，请等待审核", null);
    }

    // ---------------------------------------------------------------- staff side

    private void require(boolean condition, Db.Order o, String action) {
        if (!condition) {
            throw new IllegalStateException(action + ": order " + o.id + " is " + o.stage + " (status " + statusId(o) + ")");
        }
    }

    private void notifyUser(Db.Order o, String name, String content) {
        db.addMessage(db.users.get(o.uid), name, "订单#" + o.orderNo + content);
    }

    void markPaid(int orderId, String payTypeText) {
        Db.Order o = order(orderId);
        require("wait_pay".equals(o.stage), o, "markPaid");
        o.stage = "wait_send";
        o.payTime = Db.now();
        o.payTypeText = payTypeText == null ? "线上支付" : payTypeText;
        notifyUser(o, "支付成功", "已支付成功，我们会尽快为您发货。");
    }

    /** paidAmount < 0: the whole pay_price; else the rest of pay_price becomes the balance. */
    void approveVoucher(int orderId, double paidAmount) {
        Db.Order o = order(orderId);
        require("wait_pay".equals(o.stage) && o.offlinePaymentStatus == 20, o, "approveVoucher");
        o.offlinePaymentStatus = 30;
        o.stage = "wait_send";
        o.payTime = Db.now();
        if (paidAmount >= 0 && paidAmount < o.payPrice) {
            o.balanceAmount = Db.round2(o.payPrice - paidAmount);
            o.balanceStatus = 10;
            notifyUser(o, "付款凭证审核通过", "的付款凭证已审核通过，尾款￥" + Db.money(o.balanceAmount) + "请上传尾款凭证。");
        } else {
            notifyUser(o, "付款凭证审核通过", "的付款凭证已审核通过，我们会尽快为您发货。");
        }
    }

    void rejectVoucher(int orderId, String reason) {
        Db.Order o = order(orderId);
        require("wait_pay".equals(o.stage) && o.offlinePaymentStatus == 20, o, "rejectVoucher");
        o.offlinePaymentStatus = 40;
        o.offlinePaymentAuditMsg = reason;
        notifyUser(o, "付款凭证未通过", "的付款凭证未通过审核：" + reason);
    }

    void approveBalance(int orderId) {
        Db.Order o = order(orderId);
        require(o.balanceStatus == 20, o, "approveBalance");
        o.balanceStatus = 30;
        notifyUser(o, "尾款凭证审核通过", "的尾款凭证已审核通过。");
    }

    void rejectBalance(int orderId, String reason) {
        Db.Order o = order(orderId);
        require(o.balanceStatus == 20, o, "rejectBalance");
        o.balanceStatus = 40;
        notifyUser(o, "尾款凭证未通过", "的尾款凭证未通过审核：" + reason);
    }

    void ship(int orderId, String company, String number) {
        Db.Order o = order(orderId);
        require("wait_send".equals(o.stage), o, "ship");
        o.stage = "shipped";
        o.cancelApplied = false;
        o.expressCompany = company;
        o.expressNo = number;
        o.freightTime = Db.now();
        addTrace(o, "商家已发货，" + company + "运单号：" + number);
        notifyUser(o, "订单已发货", "已发货，" + company + "运单号：" + number + "。");
    }

    void addExpressTrace(int orderId, String content) {
        Db.Order o = order(orderId);
        require(!o.expressNo.isEmpty(), o, "addExpressTrace");
        addTrace(o, content);
    }

    void approveCancel(int orderId) {
        Db.Order o = order(orderId);
        require("wait_send".equals(o.stage) && o.cancelApplied, o, "approveCancel");
        cancelNow(o);
        notifyUser(o, "订单已取消", "的取消申请已通过，款项将原路退回。");
    }
}
