package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.answer;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/**
 * Stands in for the shop's catalogue and content services: categories, brands, goods lists and
 * details, collections, comments, banners, notices, rules, help, areas and the shop's fixed texts.
 */
final class Catalog {
    private final Db db;

    Catalog(Db db) {
        this.db = db;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("goods/category", this::category);
        routes.put("goods/categoryChild", this::categoryChild);
        routes.put("goods/brand", r -> {
            JsonArray a = new JsonArray();
            db.brands.forEach((id, name) -> a.add(obj("id", id, "name", name)));
            return a;
        });
        routes.put("goods/keyword", r -> {
            JsonArray a = new JsonArray();
            db.keywords.forEach(k -> a.add(obj("name", k)));
            return a;
        });
        routes.put("goods/index", this::goodsIndex);
        routes.put("goods/show", this::goodsShow);
        routes.put("goods/collect", this::collect);
        routes.put("comment/tag", this::commentTags);
        routes.put("comment/index", this::commentIndex);
        routes.put("comment/add", this::commentAdd);
        routes.put("other/slide", this::slide);
        routes.put("other/notice", r -> {
            JsonArray a = new JsonArray();
            for (Db.Notice n : db.notices) {
                a.add(obj("id", n.id, "name", n.name, "createtime_text", Db.formatTime(n.time, "yyyy-MM-dd")));
            }
            return a;
        });
        routes.put("other/articleshow", this::articleShow);
        routes.put("other/rule", r -> {
            String html = db.rules.get(r.str("type"));
            if (html == null) {
                throw fail("没有该协议：" + r.str("type"));
            }
            return obj("content", db.absHtml(html));
        });
        routes.put("other/help", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.help) {
                JsonArray items = new JsonArray();
                for (JsonElement i : e.getAsJsonObject().getAsJsonArray("item")) {
                    items.add(obj("content", db.absHtml(i.getAsJsonObject().get("content").getAsString())));
                }
                a.add(obj("title", e.getAsJsonObject().get("title").getAsString(), "item", items));
            }
            return a;
        });
        routes.put("other/freightHint", r -> db.freightHint);
        routes.put("other/broughtAccount", r -> db.payeeAccount);
        routes.put("common/serviceMobile", r -> db.serviceMobile);
        routes.put("common/area", r -> {
            JsonArray a = new JsonArray();
            for (Db.Area p : db.provinces) {
                JsonArray cities = new JsonArray();
                for (Db.Area c : p.children) {
                    JsonArray districts = new JsonArray();
                    for (Db.Area d : c.children) {
                        districts.add(obj("id", d.id, "name", d.name));
                    }
                    cities.add(obj("id", c.id, "name", c.name, "area", districts));
                }
                a.add(obj("id", p.id, "name", p.name, "city", cities));
            }
            return a;
        });
        // 1 = the device's copy (saved at `time`, in seconds) is older than the server's areas.
        routes.put("common/checkArea", r -> r.number("time", 0) < db.startSec ? 1 : 0);
    }

    /** scope 1: the home menu's categories; 0: every top-level category. */
    private Object category(StubServer.Req r) {
        boolean home = r.integer("scope", 0) == 1;
        JsonArray a = new JsonArray();
        for (Db.Category c : db.topCategories) {
            if (!home || c.home) {
                a.add(obj("id", c.id, "name", c.name, "image", db.abs(c.image)));
            }
        }
        return a;
    }

    private Object categoryChild(StubServer.Req r) {
        Db.Category top = db.categoryById.get(r.integer("category_id", 0));
        JsonArray a = new JsonArray();
        if (top != null) {
            for (Db.Category group : top.children) {
                JsonArray child = new JsonArray();
                for (Db.Category c : group.children) {
                    child.add(obj("id", c.id, "name", c.name, "image", db.abs(c.image)));
                }
                a.add(obj("id", group.id, "name", group.name, "child", child));
            }
        }
        return a;
    }

    /**
     * goods/index. A JSON body (GoodsListRequest) filters, sorts and pages the goods; a form body
     * with collect=1 pages the user's collected goods (newest first).
     */
    private Object goodsIndex(StubServer.Req r) {
        int page = r.integer("page", 1);
        if (r.json == null && r.integer("collect", 0) == 1) {
            Db.User u = r.login();
            List<Integer> ids = new ArrayList<>(u.collect);
            List<JsonElement> list = new ArrayList<>();
            for (int i = ids.size() - 1; i >= 0; i--) {
                Db.Goods g = db.goods.get(ids.get(i));
                list.add(obj("id", g.id, "name", g.name, "salesprice", g.salesPrice(), "image_min", db.abs(g.images.get(0))));
            }
            return StubServer.page(list, page);
        }
        int scope = r.integer("scope", 0);
        int categoryId = r.integer("goods_category_id", 0);
        String keyword = r.str("keyword").toLowerCase();
        int sort = r.integer("sort", 0);
        boolean promotion = r.integer("promotion", 0) == 1;
        Set<Integer> brandIds = new HashSet<>();
        double low = -1;
        double high = -1;
        JsonObject filter = r.json != null && r.json.has("filter") && r.json.get("filter").isJsonObject() ? r.json.getAsJsonObject("filter") : null;
        if (filter != null) {
            if (filter.has("goods_brand_id") && !filter.get("goods_brand_id").isJsonNull()) {
                for (String id : filter.get("goods_brand_id").getAsString().split(",")) {
                    if (!id.trim().isEmpty()) {
                        brandIds.add(Integer.parseInt(id.trim()));
                    }
                }
            }
            if (filter.has("price") && filter.get("price").isJsonArray()) {
                JsonArray price = filter.getAsJsonArray("price");
                low = price.size() > 0 ? bound(price.get(0)) : -1;
                high = price.size() > 1 ? bound(price.get(1)) : -1;
            }
        }
        List<Db.Goods> found = new ArrayList<>();
        for (Db.Goods g : db.goods.values()) {
            if (scope == 1 && !g.recommend || scope == 3 && !g.hot) {
                continue;
            }
            if (categoryId != 0 && !inCategory(g, categoryId)) {
                continue;
            }
            if (!keyword.isEmpty() && !matches(g, keyword)) {
                continue;
            }
            if (promotion && !g.promotion) {
                continue;
            }
            if (!brandIds.isEmpty() && !brandIds.contains(g.brandId)) {
                continue;
            }
            double price = g.salesPrice();
            if (low >= 0 && price < low || high >= 0 && price > high) {
                continue;
            }
            found.add(g);
        }
        if (sort == 1) {
            found.sort(Comparator.comparingDouble(Db.Goods::salesPrice));
        } else if (sort == 2) {
            found.sort(Comparator.comparingDouble(Db.Goods::salesPrice).reversed());
        }
        List<JsonElement> list = new ArrayList<>();
        for (Db.Goods g : found) {
            list.add(goodsJson(g));
        }
        return StubServer.page(list, page);
    }

    private static double bound(JsonElement e) {
        if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
            return -1;
        }
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            throw fail("价格区间不正确");
        }
    }

    private boolean inCategory(Db.Goods g, int categoryId) {
        for (Db.Category c = db.categoryById.get(g.categoryId); c != null; c = c.parent) {
            if (c.id == categoryId) {
                return true;
            }
        }
        return false;
    }

    private boolean matches(Db.Goods g, String keyword) {
        StringBuilder text = new StringBuilder(g.name).append(' ').append(g.description);
        String brand = db.brands.get(g.brandId);
        if (brand != null) {
            text.append(' ').append(brand);
        }
        for (Db.Category c = db.categoryById.get(g.categoryId); c != null; c = c.parent) {
            text.append(' ').append(c.name);
        }
        return text.toString().toLowerCase().contains(keyword);
    }

    /** GoodsBean of the lists. */
    private JsonObject goodsJson(Db.Goods g) {
        return obj("id", g.id, "name", g.name, "description", g.description, "image", db.abs(g.images.get(0)),
                "image_min", db.abs(g.images.get(0)), "salesprice", g.salesPrice(), "original_price", g.originalPrice(),
                "least_num", 1, "sales_num", g.salesNum, "sales_num_text", salesText(g), "housenum", g.stock(),
                "spec_num", g.skus.size(), "tag", g.promotion ? "促销" : "");
    }

    private static String salesText(Db.Goods g) {
        return g.salesNum >= 10000 ? String.format(Locale.ROOT, "%.1f万", g.salesNum / 10000.0) : String.valueOf(g.salesNum);
    }

    private Object goodsShow(StubServer.Req r) {
        Db.Goods g = db.goods.get(r.integer("id", 0));
        if (g == null) {
            throw fail("商品不存在或已下架");
        }
        List<Db.Comment> list = goodsComments(g.id);
        JsonArray comments = new JsonArray();
        for (int i = 0; i < Math.min(3, list.size()); i++) {
            comments.add(commentJson(list.get(i)));
        }
        JsonArray skus = new JsonArray();
        for (Db.Sku s : g.skus) {
            skus.add(obj("id", g.id * 100 + s.key, "goods_id", g.id, "key", s.key, "shop_price", s.price,
                    "original_price", s.originalPrice, "key_name", s.keyName, "score_price", 0, "store_count", s.stock,
                    "image", db.abs(g.images.get(0)), "salenum", s.saleNum, "sku", s.keyName, "no", s.no,
                    "hint", s.hint, "weight", s.weight));
        }
        boolean collected = r.user != null && r.user.collect.contains(g.id);
        return obj("id", g.id, "name", g.name, "description", g.description, "images", db.abs(g.images),
                "salesprice", g.salesPrice(), "original_price", g.originalPrice(), "sales_num_text", salesText(g),
                "housenum", g.stock(), "comment_num", list.size(), "comments", comments,
                "content", db.absHtml(g.content), "is_collect", collected,
                "share_info", obj("image", db.abs(g.images.get(0)), "shareUrl", db.baseUrl + "pages/goods?id=" + g.id,
                        "title", g.name, "desc", g.description),
                "sku", skus);
    }

    private Object collect(StubServer.Req r) {
        Db.User u = r.login();
        Db.Goods g = db.goods.get(r.integer("id", 0));
        if (g == null) {
            throw fail("商品不存在或已下架");
        }
        if (u.collect.remove(g.id)) {
            return answer("已取消收藏", obj("is_collect", false));
        }
        u.collect.add(g.id);
        return answer("收藏成功", obj("is_collect", true));
    }

    /** Newest first. */
    private List<Db.Comment> goodsComments(int goodsId) {
        List<Db.Comment> list = new ArrayList<>();
        for (Db.Comment c : db.comments) {
            if (c.goodsId == goodsId) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** EvaluationListBean; user is null for an anonymous comment. */
    private JsonObject commentJson(Db.Comment c) {
        Db.User u = db.users.get(c.userId);
        return obj("id", c.id, "user", u == null ? null : obj("user_id", u.id, "nickname", u.nickname, "headimage", db.abs(u.headimage)),
                "star", c.star, "createtime_text1", Db.formatTime(c.time, "yyyy-MM-dd"), "content", c.content,
                "images", db.abs(c.images));
    }

    /**
     * comment/tag. For goods: "全部" (id "") first, then every tag with its count for this goods in
     * name_text. With type=order, goods_id is the user's order-goods id and the bare tags come back.
     */
    private Object commentTags(StubServer.Req r) {
        JsonArray a = new JsonArray();
        if ("order".equals(r.str("type"))) {
            Orders.ownLine(db, r.login(), r.integer("goods_id", 0));
            db.commentTags.forEach((id, name) -> a.add(obj("id", String.valueOf(id), "name", name, "name_text", name)));
            return a;
        }
        List<Db.Comment> list = goodsComments(r.integer("goods_id", 0));
        a.add(obj("id", "", "name", "全部", "name_text", "全部(" + list.size() + ")"));
        db.commentTags.forEach((id, name) -> {
            int count = 0;
            for (Db.Comment c : list) {
                if (c.tagIds.contains(id)) {
                    count++;
                }
            }
            a.add(obj("id", String.valueOf(id), "name", name, "name_text", name + "(" + count + ")"));
        });
        return a;
    }

    /** comment/index: a goods' comments, newest first, with any of comment_tag_ids (none = all). */
    private Object commentIndex(StubServer.Req r) {
        Set<Integer> tags = new HashSet<>();
        for (String id : r.str("comment_tag_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                tags.add(Integer.parseInt(id.trim()));
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Db.Comment c : goodsComments(r.integer("goods_id", 0))) {
            boolean match = tags.isEmpty();
            for (int t : c.tagIds) {
                match |= tags.contains(t);
            }
            if (match) {
                list.add(commentJson(c));
            }
        }
        return StubServer.page(list, r.integer("page", 1));
    }

    /** comment/add: one comment per order goods of a received order. */
    private Object commentAdd(StubServer.Req r) {
        Db.User u = r.login();
        Db.OrderLine line = Orders.ownLine(db, u, r.integer("order_goods_id", 0));
        Db.Order order = Orders.orderOfLine(db, line);
        if (!"received".equals(order.stage)) {
            throw fail("确认收货后才能评价");
        }
        if (line.commented) {
            throw fail("该商品已评价");
        }
        int star = (int) Math.round(r.number("star", 0));
        if (star < 1 || star > 5) {
            throw fail("请为商品评分");
        }
        Db.Comment c = new Db.Comment();
        c.id = db.nextCommentId++;
        c.goodsId = line.goodsId;
        c.userId = u.id;
        c.star = star;
        c.content = r.str("content").isEmpty() ? "此用户没有填写评价。" : r.str("content");
        for (String id : r.str("comment_tag_ids").split(",")) {
            if (!id.trim().isEmpty() && db.commentTags.containsKey(Integer.parseInt(id.trim()))) {
                c.tagIds.add(Integer.parseInt(id.trim()));
            }
        }
        for (String img : r.str("images").split(",")) {
            if (!img.trim().isEmpty()) {
                c.images.add(img.trim());
            }
        }
        c.time = Db.now();
        db.comments.add(c);
        line.commented = true;
        return answer("评价成功", null);
    }

    private Object slide(StubServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db.banners) {
            JsonObject b = e.getAsJsonObject();
            a.add(obj("id", b.get("id").getAsInt(), "image", db.abs(b.get("image").getAsString()), "type", b.get("type").getAsInt(),
                    "target_id", b.get("target_id").getAsInt(), "url", db.abs(b.get("url").getAsString()),
                    "title", b.get("title").getAsString()));
        }
        return a;
    }

    private Object articleShow(StubServer.Req r) {
        int id = r.integer("id", 0);
        for (Db.Notice n : db.notices) {
            if (n.id == id) {
                return obj("id", n.id, "name", n.name, "content", db.absHtml(n.content), "createtime_text", Db.formatTime(n.time, "yyyy-MM-dd"));
            }
        }
        throw fail("公告不存在");
    }
}
