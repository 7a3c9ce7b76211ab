/*
 * Keeps each user's invoice details and invoice records in the shared Db. invoice/edit checks and
 * stores the details, invoice/order lists the user's received orders that have no invoice yet, and
 * invoice/make bundles chosen ones of these into one record and flags them as invoiced.
 * invoice/makelog pages the user's records newest first. The staff method ship marks a record as
 * posted and adds a trace, which other/express then finds by its express number.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/**
 * Stands in for the shop's invoice service: the user's invoice details, invoicing of received
 * orders, the invoice records and the invoice's logistics (other/express).
 */
final class Invoices {
    private static final String[] KEYS = {"rise", "identify", "registered_address", "registered_mobile", "open_account",
            "bank_account", "name", "mobile", "address", "detail", "email"};
    private static final String[] COMPANY_KEYS = {"rise", "identify", "registered_address", "registered_mobile", "open_account",
            "bank_account"};

    private final Db db;

    Invoices(Db db) {
        this.db = db;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("invoice/my", r -> r.login().invoiceInfo);
        routes.put("invoice/edit", this::edit);
        routes.put("invoice/order", this::orders);
        routes.put("invoice/make", this::make);
        routes.put("invoice/makelog", this::records);
        routes.put("other/express", this::express);
    }

    /** invoice/edit (InvoiceRequestBean): a company title needs all company fields; 专票 needs a company. */
    private Object edit(StubServer.Req r) {
        Db.User u = r.login();
        int type = r.integer("type", 0);
        int riseType = r.integer("rise_type", 0);
        int contentType = r.integer("content_type", 0);
        if (type != 1 && type != 2 || riseType != 1 && riseType != 2 || contentType != 1 && contentType != 2) {
            throw fail("请选择发票类型、抬头类型和发票内容");
        }
        if (type == 2 && riseType != 2) {
            throw fail("增值税专用发票只能开给单位");
        }
        if (riseType == 2) {
            for (String key : COMPANY_KEYS) {
                if (r.str(key).isEmpty()) {
                    throw fail("请填写完整的单位信息");
                }
            }
        }
        for (String key : new String[] {"name", "mobile", "address", "detail", "email"}) {
            if (r.str(key).isEmpty()) {
                throw fail("请填写完整的收票人信息");
            }
        }
        JsonObject info = obj("type", type, "rise_type", riseType, "content_type", contentType);
        for (String key : KEYS) {
            boolean companyKey = false;
            for (String k : COMPANY_KEYS) {
                companyKey |= k.equals(key);
            }
            info.addProperty(key, riseType == 1 && companyKey ? "" : r.str(key));
        }
        u.invoiceInfo = info;
        return answer("保存成功", null);
    }

    /** Received orders of the user that have no invoice yet. */
    private List<Db.Order> invoiceable(Db.User u) {
        List<Db.Order> list = new ArrayList<>();
        for (Db.Order o : db.orders.values()) {
            if (o.uid == u.id && "received".equals(o.stage) && o.isInvoice == 0) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject orderSummary(Db.Order o) {
        String name = o.lines.get(0).name + (o.lines.size() > 1 ? " 等" + o.lines.size() + "件商品" : "");
        return obj("id", o.id, "image", db.abs(o.lines.get(0).image), "name", name, "pay_price", Db.money(o.payPrice));
    }

    private Object orders(StubServer.Req r) {
        JsonArray a = new JsonArray();
        for (Db.Order o : invoiceable(r.login())) {
            a.add(orderSummary(o));
        }
        return a;
    }

    private Object make(StubServer.Req r) {
        Db.User u = r.login();
        if (u.invoiceInfo == null) {
            throw fail("请先填写发票信息");
        }
        List<Db.Order> can = invoiceable(u);
        List<Db.Order> chosen = new ArrayList<>();
        for (String id : r.str("order_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Db.Order o = db.orders.get(Integer.parseInt(id.trim()));
            if (o == null || !can.contains(o)) {
                throw fail("订单不能开票：" + id.trim());
            }
            if (!chosen.contains(o)) {
                chosen.add(o);
            }
        }
        if (chosen.isEmpty()) {
            throw fail("请选择要开票的订单");
        }
        Db.InvoiceRecord rec = new Db.InvoiceRecord();
        rec.id = db.nextInvoiceId++;
        rec.uid = u.id;
        rec.createtime = Db.now();
        for (Db.Order o : chosen) {
            rec.orderIds.add(o.id);
            rec.amount += o.payPrice;
            o.isInvoice = 1;
        }
        rec.amount = Db.round2(rec.amount);
        rec.address = u.invoiceInfo.get("address").getAsString();
        rec.detail = u.invoiceInfo.get("detail").getAsString();
        db.invoiceRecords.add(rec);
        return answer("提交成功", null);
    }

    private Object records(StubServer.Req r) {
        Db.User u = r.login();
        List<JsonElement> list = new ArrayList<>();
        for (int i = db.invoiceRecords.size() - 1; i >= 0; i--) {
            Db.InvoiceRecord rec = db.invoiceRecords.get(i);
            if (rec.uid != u.id) {
                continue;
            }
            JsonArray orders = new JsonArray();
            for (int id : rec.orderIds) {
                orders.add(orderSummary(db.orders.get(id)));
            }
            list.add(obj("id", rec.id, "createtime", rec.createtime, "status_text", rec.statusText, "amount", Db.money(rec.amount),
                    "express_no", rec.expressNo, "invoice", obj("address", rec.address, "detail", rec.detail), "orders", orders));
        }
        return StubServer.page(list, r.integer("page", 1));
    }

    /** other/express: the logistics of a posted invoice by its express number. */
    private Object express(StubServer.Req r) {
        String no = r.str("no");
        for (Db.InvoiceRecord rec : db.invoiceRecords) {
            if (!no.isEmpty() && no.equals(rec.expressNo)) {
                return obj("expName", rec.expressCompany, "data", Orders.tracesJson(rec.traces));
            }
        }
        throw fail("暂无物流信息");
    }

    void ship(int recordId, String company, String number) {
        for (Db.InvoiceRecord rec : db.invoiceRecords) {
            if (rec.id == recordId) {
                rec.statusText = "已寄出";
                rec.expressCompany = company;
                rec.expressNo = number;
                Db.Trace t = new Db.Trace();
                t.content = "发票已寄出，" + company + "运单号：" + number;
                t.time = Db.now();
                rec.traces.add(t);
                db.addMessage(db.users.get(rec.uid), "发票已寄出", "您申请的发票已寄出，" + company + "运单号：" + number + "。");
                return;
            }
        }
        throw new IllegalStateException("no invoice record " + recordId);
    }
}
