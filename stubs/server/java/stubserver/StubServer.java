package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the shop's backend server (ApiRequest.HOST): a small working replacement on a
 * loopback port. It answers every path of api/ApiRequest under /api/ with the envelope of
 * api/ApiResponse ({"respCode":1,"msg":..,"time":<seconds>,"data":..}; 0 = refused, 401 = not
 * logged in), keeps its state in memory (Db) seeded from /seed.json, serves uploads under
 * /uploads/, one-colour placeholder PNGs under /static/ and small HTML pages under /pages/.
 * The public methods after stop() are the staff's side of the shop (approval, shipping), for tests.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Db db = new Db();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Orders orders;
    private final Invoices invoices;
    private final Set<String> failNext = new HashSet<>();

    interface Route {
        Object handle(Req r);
    }

    /** A refused request: its code (0, or 401 for a missing login) and message go into the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A handler's answer with its own message (and code, for third/login's 0 with data). */
    static final class Answer {
        final int code;
        final String msg;
        final Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static Answer answer(String msg, Object data) {
        return new Answer(1, msg, data);
    }

    static ApiError fail(String msg) {
        return new ApiError(0, msg, null);
    }

    /** One API request: query and form fields in params, a JSON body in json, a multipart file. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        byte[] fileBytes;
        String fileName;
        String fileType;
        Db.User user;
        String token;

        Db.User login() {
            if (user == null) {
                throw new ApiError(401, "您尚未登录或登录已过期", null);
            }
            return user;
        }

        String str(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.has(name) && json.get(name).isJsonPrimitive()) {
                v = json.get(name).getAsString();
            }
            return v == null ? "" : v.trim();
        }

        int integer(String name, int def) {
            return (int) number(name, def);
        }

        double number(String name, double def) {
            String v = str(name);
            if (v.isEmpty()) {
                return def;
            }
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + name);
            }
        }
    }

    // ---------------------------------------------------------------- life cycle

    private StubServer(int port) throws IOException {
        db.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        db.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        new Accounts(db).register(routes);
        new Catalog(db).register(routes);
        orders = new Orders(db);
        orders.register(routes);
        invoices = new Invoices(db);
        invoices.register(routes);
        routes.put("common/upload", this::upload);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return db.baseUrl + "api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] " + server.baseUrl());
    }

    // ---------------------------------------------------------------- staff side (for tests)

    /** The last SMS code sent to this mobile (any event), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (db) {
            return db.lastSms.get(mobile);
        }
    }

    /** The id of the newest order, or -1. */
    public int lastOrderId() {
        synchronized (db) {
            int last = -1;
            for (int id : db.orders.keySet()) {
                last = Math.max(last, id);
            }
            return last;
        }
    }

    /** The status_text_id (1..9) the app is sent for this order. */
    public int orderStatus(int orderId) {
        synchronized (db) {
            return Orders.statusId(orders.order(orderId));
        }
    }

    /** The payment platform's notice of an online payment (the pay SDK stand-ins never pay). */
    public void markPaid(int orderId, String payTypeText) {
        synchronized (db) {
            orders.markPaid(orderId, payTypeText);
        }
    }

    /** Staff approve the uploaded payment voucher for the whole amount. */
    public void approveVoucher(int orderId) {
        synchronized (db) {
            orders.approveVoucher(orderId, -1);
        }
    }

    /** Staff approve the voucher for paidAmount; the rest becomes the balance (尾款) to upload. */
    public void approveVoucher(int orderId, double paidAmount) {
        synchronized (db) {
            orders.approveVoucher(orderId, paidAmount);
        }
    }

    public void rejectVoucher(int orderId, String reason) {
        synchronized (db) {
            orders.rejectVoucher(orderId, reason);
        }
    }

    public void approveBalance(int orderId) {
        synchronized (db) {
            orders.approveBalance(orderId);
        }
    }

    public void rejectBalance(int orderId, String reason) {
        synchronized (db) {
            orders.rejectBalance(orderId, reason);
        }
    }

    public void ship(int orderId, String company, String number) {
        synchronized (db) {
            orders.ship(orderId, company, number);
        }
    }

    public void addExpressTrace(int orderId, String content) {
        synchronized (db) {
            orders.addExpressTrace(orderId, content);
        }
    }

    /** Staff send a message to the user of this mobile (it shows under 消息提示, unread). */
    public void sendMessage(String mobile, String name, String content) {
        synchronized (db) {
            db.addMessage(db.userByMobile(mobile), name, content);
        }
    }

    /** Staff accept the user's request to cancel a paid order. */
    public void approveCancel(int orderId) {
        synchronized (db) {
            orders.approveCancel(orderId);
        }
    }

    /** Staff post the invoice of an invoice/make record (ids count from 1). */
    public void shipInvoice(int invoiceRecordId, String company, String number) {
        synchronized (db) {
            invoices.ship(invoiceRecordId, company, number);
        }
    }

    /** The next request to this route (e.g. "order/add") fails as a server that is down: HTTP 503. */
    public void failNext(String route) {
        synchronized (db) {
            failNext.add(route);
        }
    }

    /** The id of the newest invoice/make record, or -1. */
    public int lastInvoiceRecordId() {
        synchronized (db) {
            return db.invoiceRecords.isEmpty() ? -1 : db.invoiceRecords.get(db.invoiceRecords.size() - 1).id;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/uploads/")) {
                Db.Upload up;
                synchronized (db) {
                    up = db.uploads.get(path.substring(9));
                }
                if (up == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, up.contentType, up.bytes);
                }
            } else if (path.startsWith("/static/")) {
                send(ex, 200, "image/png", placeholderPng(path));
            } else if (path.startsWith("/pages/")) {
                page(ex, path.substring(7));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Route handler = routes.get(route);
        if (handler == null) {
            send(ex, 404, "application/json; charset=utf-8", envelope(0, "接口不存在：" + route, null));
            return;
        }
        Req r = new Req();
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        boolean fail;
        synchronized (db) {
            fail = failNext.remove(route);
        }
        if (fail) {
            send(ex, 503, "text/plain; charset=utf-8", "unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.json = JsonParser.parseString(text).getAsJsonObject();
            } else if (text.contains("=")) {
                parseQuery(text, r.params);
            }
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        byte[] out;
        synchronized (db) {
            Integer uid = r.token == null ? null : db.tokens.get(r.token);
            r.user = uid == null ? null : db.users.get(uid);
            try {
                Object result = handler.handle(r);
                if (result instanceof Answer) {
                    Answer a = (Answer) result;
                    out = envelope(a.code, a.msg, a.data);
                } else {
                    out = envelope(1, "操作成功", result);
                }
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), e.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = envelope(0, "服务器错误：" + e, null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("msg", msg);
        o.addProperty("time", Db.now());
        o.add("data", val(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) {
                break;
            }
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                r.fileBytes = content;
                r.fileName = fileName;
                Matcher m = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
                r.fileType = m.find() ? m.group(1) : "application/octet-stream";
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** common/upload: keeps the multipart part "file" in memory and answers where it is served. */
    private Object upload(Req r) {
        r.login();
        if (r.fileBytes == null || r.fileBytes.length == 0) {
            throw fail("请选择要上传的文件");
        }
        String ext = "";
        int dot = r.fileName.lastIndexOf('.');
        if (dot >= 0 && dot >= r.fileName.length() - 6) {
            ext = r.fileName.substring(dot).toLowerCase();
        }
        String name = Long.toHexString(Double.doubleToLongBits(Math.random())) + ext;
        Db.Upload up = new Db.Upload();
        up.bytes = r.fileBytes;
        up.contentType = r.fileType;
        db.uploads.put(name, up);
        String url = db.baseUrl + "uploads/" + name;
        return answer("上传成功", obj("fixurl", url, "url", url));
    }

    private void page(HttpExchange ex, String name) throws IOException {
        String html;
        synchronized (db) {
            if ("goods".equals(name)) {
                Map<String, String> q = new HashMap<>();
                parseQuery(ex.getRequestURI().getRawQuery(), q);
                Db.Goods g = db.goods.get(parseIntOr(q.get("id"), 0));
                html = g == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + g.name + "</title></head><body><h3>"
                        + g.name + "</h3><p>" + g.description + "</p><p>¥" + g.salesPrice() + "</p></body></html>";
            } else {
                html = db.pages.get(name);
            }
        }
        if (html == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A 64x64 PNG of one colour taken from the path, so that different pictures look different. */
    private static byte[] placeholderPng(String path) {
        int h = path.hashCode();
        byte red = (byte) (96 + ((h >> 16) & 0x7f));
        byte green = (byte) (96 + ((h >> 8) & 0x7f));
        byte blue = (byte) (96 + (h & 0x7f));
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = red;
                raw[row + 2 + x * 3] = green;
                raw[row + 3 + x * 3] = blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        ByteBuffer b = ByteBuffer.allocate(12 + data.length);
        b.putInt(data.length).put(typeBytes).put(data).putInt((int) crc.getValue());
        out.write(b.array(), 0, b.capacity());
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key/value pairs; values as in val(). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], val(keyValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(val(item));
        }
        return a;
    }

    static JsonElement val(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Iterable) {
            return arr((Iterable<?>) v);
        }
        return GSON.toJsonTree(v);
    }

    /** One page (1-based, 10 a page) of a paged answer: {data:[..], last_page, current_page, total}. */
    static JsonObject page(List<? extends JsonElement> all, int page) {
        int lastPage = Math.max(1, (all.size() + Db.PAGE_SIZE - 1) / Db.PAGE_SIZE);
        int p = Math.max(1, page);
        JsonArray items = new JsonArray();
        for (int i = (p - 1) * Db.PAGE_SIZE; i < Math.min(all.size(), p * Db.PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        return obj("data", items, "last_page", lastPage, "current_page", p, "per_page", Db.PAGE_SIZE, "total", all.size());
    }
}
