/*
 * Stand-in for the app's back end (VideoParseApi, UserApi, WechatPayApi behind http://api.example/) and for the
 * WeChat web API that fetchWeixinUserInfo calls. Neither can be reached here, so this small HTTP server answers on
 * loopback from its own data folder (stubs/server-data). The app is pointed at it through the system properties
 * autoqsy.api.base and autoqsy.wechat.base (see README).
 *
 * Parse, author info, author works, menu, banner, products and the advert switch are computed from the request and
 * the data folder; login and pay are plain stand-ins. The VIP state stays unpaid unless a test calls markPaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\u4e00-\u9fa5，。]+");

    private final File dataDir;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(1000);
    /** token -> user (a JsonObject in the UserApi shape) */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** WeChat access token -> openid */
    private final Map<String, String> wxTokens = new ConcurrentHashMap<>();
    /** order_no -> [token, product] */
    private final Map<String, Object[]> orders = new ConcurrentHashMap<>();

    public BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on a free loopback port and returns its base URL, ending in '/'. */
    public String start() {
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The payment provider's notification, as a test plays it: the order is paid and its user becomes VIP. */
    public void markPaid(String orderNo) {
        Object[] order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no order " + orderNo);
        JsonObject product = (JsonObject) order[1];
        JsonObject user = users.get((String) order[0]);
        user.addProperty("is_vip", 1);
        user.addProperty("vip_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() + product.get("product_days").getAsLong() * 86_400_000L)));
        user.addProperty("vip_desc", product.get("product_name").getAsString());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/files/")) {
                sendFile(ex, new File(new File(dataDir, "files"), path.substring("/files/".length())));
            } else if (path.startsWith("/sns/")) {
                send(ex, 200, wechat(path, query(ex.getRequestURI())).toString());
            } else if (path.startsWith("/api/")) {
                send(ex, 200, api(ex, path).toString());
            } else {
                send(ex, 404, "");
            }
        } catch (RuntimeException e) {
            send(ex, 200, envelope(500, e.getMessage(), null).toString());
        } finally {
            ex.close();
        }
    }

    private JsonObject api(HttpExchange ex, String path) throws IOException {
        String timestamp = ex.getRequestHeaders().getFirst("timestamp");
        String sign = ex.getRequestHeaders().getFirst("sign");
        if (timestamp == null || sign == null || !sign.equalsIgnoreCase(md5("version=9,source=Android,timestamp=" + timestamp))) {
            return envelope(403, "签名错误", null);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject body = "POST".equals(ex.getRequestMethod()) ? readBody(ex) : new JsonObject();
        switch (path) {
            case "/api/VideoParse/Parse":
                return parse(str(body, "video_url"));
            case "/api/VideoParse/GetAuthorInfo":
                return envelope(200, "", authorJson(findAuthorByLink(str(body, "video_url"))));
            case "/api/VideoParse/GetAuthorVideoList":
                return authorWorks(str(body, "uid"), str(body, "cursor"));
            case "/api/Home/GetMyMenuListV2":
                return envelope(200, "", withBase(load("menu.json"), "icon", "url"));
            case "/api/Home/GetBanner":
                JsonArray enabled = new JsonArray();
                for (JsonElement b : load("banners.json").getAsJsonArray()) {
                    if (b.getAsJsonObject().get("is_enabled").getAsInt() == 1) enabled.add(b);
                }
                return envelope(200, "", withBase(enabled, "banner_img", "banner_href"));
            case "/api/Home/IsOpenAdvert":
                return envelope(200, "", load("settings.json").getAsJsonObject().get("open_advert"));
            case "/api/WeiXin/WxLogin":
                return wxLogin(body);
            case "/api/User/GetInfo": {
                JsonObject user = users.get(token == null ? "" : token);
                return user == null ? envelope(401, "未登录", null) : envelope(200, "", user);
            }
            case "/api/WechatPay/GetProductList":
                return envelope(200, "", load("products.json"));
            case "/api/WechatPay/Index":
                return createOrder(token, body.get("product_id").getAsInt());
            default:
                return envelope(404, "no such api " + path, null);
        }
    }

    private JsonObject parse(String shareText) {
        String link = firstLink(shareText);
        for (JsonElement e : load("videos.json").getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (link != null && same(link, str(v, "link"))) {
                JsonObject out = new JsonObject();
                out.addProperty("id", v.get("id").getAsLong());
                out.addProperty("source", str(v, "source"));
                out.addProperty("url", link);
                out.addProperty("title", str(v, "title"));
                out.addProperty("cover_url", baseUrl() + "files/" + str(v, "cover"));
                out.addProperty("video_url", baseUrl() + "files/" + str(v, "file"));
                return envelope(200, "", out);
            }
        }
        return envelope(500, "视频解析失败", null);
    }

    private JsonObject findAuthorByLink(String shareText) {
        String link = firstLink(shareText);
        for (JsonElement e : load("authors.json").getAsJsonArray()) {
            if (link != null && same(link, str(e.getAsJsonObject(), "link"))) return e.getAsJsonObject();
        }
        throw new RuntimeException("未找到作者");
    }

    private JsonObject authorJson(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.remove("works");
        out.remove("link");
        out.addProperty("url", str(a, "link"));
        out.addProperty("avatar", baseUrl() + "files/" + str(a, "avatar"));
        out.addProperty("works", String.valueOf(a.getAsJsonArray("works").size()));
        return out;
    }

    private JsonObject authorWorks(String uid, String cursor) {
        JsonObject author = null;
        for (JsonElement e : load("authors.json").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "uid").equals(uid)) author = e.getAsJsonObject();
        }
        if (author == null) return envelope(500, "未找到作者", null);
        JsonArray works = author.getAsJsonArray("works");
        int pageSize = load("settings.json").getAsJsonObject().get("page_size").getAsInt();
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(works.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject w = works.get(i).getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("desc", str(w, "desc"));
            info.addProperty("cover", baseUrl() + "files/cover.png");
            info.addProperty("video_url", baseUrl() + "files/" + str(w, "file"));
            JsonObject v = new JsonObject();
            v.addProperty("vid", str(w, "vid"));
            v.addProperty("aweme_id", str(w, "vid"));
            v.add("video_info", info);
            v.addProperty("duration", w.get("duration").getAsInt());
            v.addProperty("like_count", str(w, "like_count"));
            v.addProperty("comment_count", "0");
            v.addProperty("share_count", "0");
            v.addProperty("to_parse", "0");
            list.add(v);
        }
        JsonObject page = new JsonObject();
        page.addProperty("current_cursor", String.valueOf(from));
        page.addProperty("next_cursor", String.valueOf(to));
        page.addProperty("has_more", to < works.size());
        JsonObject out = new JsonObject();
        out.addProperty("uid", uid);
        out.addProperty("platform", str(author, "platform"));
        out.add("page", page);
        out.add("list", list);
        return envelope(200, "", out);
    }

    private JsonObject wxLogin(JsonObject info) {
        String openid = str(info, "openid");
        if (openid.isEmpty()) return envelope(400, "缺少openid", null);
        String token = "tk" + ids.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("id", ids.incrementAndGet());
        user.addProperty("nickname", str(info, "nickname"));
        user.addProperty("headimgurl", str(info, "headimgurl"));
        user.addProperty("vip_number", 0);
        user.addProperty("create_time", "2026-12-15 00:00:00");
        user.addProperty("is_vip", 0);
        user.addProperty("vip_time", "");
        user.addProperty("vip_desc", "");
        user.addProperty("daysFreeNumber", 5);
        user.addProperty("isFreeUse", true);
        user.addProperty("notFreeUseErrorMsg", "");
        users.put(token, user);
        JsonObject body = new JsonObject();
        body.addProperty("openid", openid);
        body.addProperty("app_openid", openid);
        body.addProperty("app_code", str(info, "app_code"));
        body.addProperty("id", user.get("id").getAsLong());
        body.addProperty("nickname", str(info, "nickname"));
        body.addProperty("user_phone", "");
        body.addProperty("headimgurl", str(info, "headimgurl"));
        body.addProperty("sex", info.has("sex") ? info.get("sex").getAsInt() : 0);
        body.addProperty("audio_time", 0);
        JsonObject out = new JsonObject();
        out.add("userBody", body);
        out.addProperty("token", token);
        out.addProperty("is_newUser", true);
        return envelope(200, "", out);
    }

    private JsonObject createOrder(String token, int productId) {
        if (token == null || !users.containsKey(token)) return envelope(401, "未登录", null);
        JsonObject product = null;
        for (JsonElement e : load("products.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("product_id").getAsInt() == productId) product = e.getAsJsonObject();
        }
        if (product == null) return envelope(404, "商品不存在", null);
        String orderNo = "NO" + ids.incrementAndGet();
        orders.put(orderNo, new Object[]{token, product});
        JsonObject settings = load("settings.json").getAsJsonObject();
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = md5(orderNo).substring(0, 16);
        JsonObject out = new JsonObject();
        out.addProperty("appId", str(settings, "wechat_app_id"));
        out.addProperty("mchId", str(settings, "mch_id"));
        out.addProperty("productId", String.valueOf(productId));
        out.addProperty("partnerId", str(settings, "mch_id"));
        out.addProperty("prepay_id", "wx" + orderNo);
        out.addProperty("order_no", orderNo);
        out.addProperty("timeStamp", timeStamp);
        out.addProperty("nonceStr", nonce);
        out.addProperty("package", "Sign=WXPay");
        out.addProperty("paySign", md5("prepay_id=wx" + orderNo + "&timeStamp=" + timeStamp + "&nonceStr=" + nonce));
        return envelope(200, "", out);
    }

    /** WeChat's oauth2/access_token and userinfo calls, answered for any code (the WeChat app is the one that vouches). */
    private JsonObject wechat(String path, Map<String, String> q) {
        JsonObject out = new JsonObject();
        if (path.equals("/sns/oauth2/access_token")) {
            // Only the code parameter is read here, so any non-empty code passes in this stub;
            // WeChat's real endpoint also checks appid, secret and grant_type, and rejects a code
            // it did not issue or one that was already used.
            String code = q.get("code");
            if (code == null || code.isEmpty()) {
                out.addProperty("errcode", 40029);
                out.addProperty("errmsg", "invalid code");
                return out;
            }
            // The openid is derived from the code, so every new code gives a new openid, unlike
            // WeChat, where one user keeps the same openid for an app across logins.
            String openid = "o" + md5(code).substring(0, 20);
            String accessToken = "at" + ids.incrementAndGet();
            // Tokens are kept here with no expiry, even though expires_in says 7200 seconds; a
            // real WeChat access token stops working after that time.
            wxTokens.put(accessToken, openid);
            out.addProperty("access_token", accessToken);
            out.addProperty("expires_in", 7200);
            out.addProperty("refresh_token", "rt" + accessToken);
            out.addProperty("openid", openid);
            out.addProperty("scope", "snsapi_userinfo");
            out.addProperty("unionid", "u" + openid);
        } else if (path.equals("/sns/userinfo")) {
            String openid = wxTokens.get(q.getOrDefault("access_token", ""));
            if (openid == null || !openid.equals(q.get("openid"))) {
                out.addProperty("errcode", 40001);
                out.addProperty("errmsg", "invalid credential");
                return out;
            }
            // Unlike WeChat's userinfo reply, this one has no privilege array.
            out.addProperty("openid", openid);
            out.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
            out.addProperty("sex", 1);
            out.addProperty("province", "广东");
            out.addProperty("city", "深圳");
            out.addProperty("country", "中国");
            out.addProperty("headimgurl", baseUrl() + "files/cover.png");
            out.addProperty("unionid", "u" + openid);
        } else {
            out.addProperty("errcode", 404);
        }
        return out;
    }

    private JsonElement withBase(JsonElement items, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String k : keys) {
                String v = str(o, k);
                if (!v.startsWith("#") && !v.startsWith("http")) o.addProperty(k, baseUrl() + (k.contains("img") || k.equals("icon") ? "files/" : "") + v);
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("message", message == null ? "" : message);
        if (data != null) o.add("data", data);
        return o;
    }

    private JsonElement load(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String firstLink(String text) {
        if (text == null) return null;
        Matcher m = LINK.matcher(text);
        return m.find() ? m.group() : null;
    }

    private static boolean same(String a, String b) {
        return a.replaceAll("/+$", "").equals(b.replaceAll("/+$", ""));
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() == null) return q;
        for (String kv : uri.getRawQuery().split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static void sendFile(HttpExchange ex, File f) throws IOException {
        if (!f.isFile() || !f.getCanonicalPath().startsWith(f.getParentFile().getCanonicalPath())) {
            send(ex, 404, "");
            return;
        }
        String name = f.getName();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream os = ex.getResponseBody()) { Files.copy(f.toPath(), os); }
    }
}
