// Stand-in for the app's backend, which cannot be had. Written from the app's callers only
// (UrlContainer, the *Api request builders and the getters the screens read): a small working
// server on the JDK's HttpServer, with its data in stubs/server/seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StandInServer {
    private static final String OK = "操作成功";
    private static final String SELLER = "10", GOODS = "20", VIDEO = "30", LIVE = "40";
    private static final List<String> REG_FIELDS = List.of("name", "mobile", "userIDCode", "companyName", "job",
            "email", "province", "area", "address", "industry", "companyNature", "businessCategory",
            "businessCategoryOther", "appointmentDate");

    /** A failed call: answered as the envelope {code, msg}. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer that is not a {code,msg,data} envelope: a page, an image, or a top-level JSON. */
    private record Raw(int status, String type, byte[] body) {
    }

    private static final class User {
        final String id, mobile;
        String nickName, avatar, wechatAccount = "", douyinAccount = "";
        final Set<String> collects = new LinkedHashSet<>();          // "type:keyId", oldest first
        final Set<String> readMsgs = new HashSet<>();
        final Map<String, List<String>> bookings = new LinkedHashMap<>(); // exhibition name -> dates
        Map<String, String> reg;                                       // pre-registration, or null

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;

    // seed
    private final JsonObject seed;
    private final Map<String, JsonObject> exhibitors, videos, products, banners, messages, exhibitions, cards, orders;

    // state
    private final Map<String, String> smsCodes = new HashMap<>(), captchas = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByMobile = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pngCache = new HashMap<>();
    private final Map<String, List<Map<String, String>>> events = new LinkedHashMap<>();
    private int nextUserId = 10001, nextBarCode = 1, nextUpload = 1;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        String seedPath = System.getProperty("standin.seed", "stubs/server/seed.json");
        String text = Files.readString(Path.of(seedPath), StandardCharsets.UTF_8).replace("${host}", url);
        seed = JsonParser.parseString(text).getAsJsonObject();
        exhibitors = index("exhibitors", "exhibitorUserId");
        videos = index("videos", "videoId");
        products = index("products", "productId");
        banners = index("banners", "bannerId");
        messages = index("messages", "msgId");
        exhibitions = index("exhibitions", "name");
        cards = index("cards", "code");
        orders = index("orders", "id");
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    // ---------------------------------------------------------------- public API

    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to this number (the SMS stand-in), or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The answer of the last captcha issued for this number, or null. */
    public synchronized String captchaAnswer(String mobile) {
        return captchas.get(mobile);
    }

    /** The id of the user logged in with this number, or null. */
    public synchronized String userIdOf(String mobile) {
        return userByMobile.get(mobile);
    }

    public synchronized boolean isCollected(String userId, String collectType, String keyId) {
        User u = users.get(userId);
        return u != null && u.collects.contains(collectType + ":" + keyId);
    }

    /** A copy of the user's pre-registration, or null when there is none. */
    public synchronized Map<String, String> registration(String userId) {
        User u = users.get(userId);
        return u == null || u.reg == null ? null : new LinkedHashMap<>(u.reg);
    }

    public synchronized int unreadCount(String userId) {
        return unread(users.get(userId));
    }

    /** The parameters of every call recorded on a log path, e.g. "/api/app/log/banner/click". */
    public synchronized List<Map<String, String>> events(String path) {
        return new ArrayList<>(events.getOrDefault(path, List.of()));
    }

    /** Pre-registers the user of this number (made as at a first login), as the form would. */
    public synchronized void preRegister(String mobile) {
        issueSms(mobile);
        String userId = (String) ((Map<?, ?>) login(new HashMap<>(Map.of("mobile", mobile, "code", smsCodes.get(mobile))))).get("userId");
        addRegistration(new HashMap<>(Map.of("userId", userId, "name", "预登记用户", "mobile", mobile)));
    }

    /** Sets the app version that /api/app/common/download offers (the seed's is 1). */
    public synchronized void setAppVersion(int version) {
        seed.getAsJsonObject("app").addProperty("version", version);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start();
        System.out.println("Stand-in server at " + server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Raw answer;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (type.contains("json")) {
                jsonParams(new String(body, StandardCharsets.UTF_8), p);
            } else if (!type.contains("multipart")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            synchronized (this) {
                Object data;
                try {
                    data = type.contains("multipart") && path.equals("/common/upload")
                            ? upload(type, body) : route(path, p);
                } catch (ApiError e) {
                    data = envelope(e.code, e.getMessage(), null, e.code == 404 ? 404 : 200);
                }
                answer = data instanceof Raw raw ? raw : envelope(0, OK, data, 200);
            }
        } catch (RuntimeException e) {
            answer = envelope(1, "服务器错误: " + e, null, 500);
        }
        ex.getResponseHeaders().set("Content-Type", answer.type());
        ex.sendResponseHeaders(answer.status(), answer.body().length == 0 ? -1 : answer.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer.body());
        }
    }

    private Raw envelope(int code, String msg, Object data, int status) {
        Map<String, Object> m = obj("code", code, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return json(m, status);
    }

    private Raw json(Object o, int status) {
        return new Raw(status, "application/json;charset=UTF-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void jsonParams(String s, Map<String, String> p) {
        if (s.isBlank()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();          // numbers keep their written form: 10 -> "10"
            if (!v.isJsonNull()) {
                p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    // ---------------------------------------------------------------- routes

    private Object route(String path, Map<String, String> p) {
        if (path.startsWith("/img/")) {
            return new Raw(200, "image/png", placeholderPng(path.substring(5)));
        }
        if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
            return new Raw(200, guessType(path), uploads.get(path.substring(9)));
        }
        if (path.equals("/download/checkcar.apk")) {
            // A placeholder for the newer app that /api/app/common/download offers, not an app.
            return new Raw(200, "application/vnd.android.package-archive", "stand-in update package".getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/App/h5/")) {
            String html = page(path.substring(8), p);
            if (html != null) {
                return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        switch (path) {
            // login
            case "/captcha/captchaImage": return captcha(p);
            case "/api/sms/send/code/validate/code": {
                String mobile = mobile(p.get("mobile"));
                String answer = captchas.get(mobile);
                failIf(answer == null || !answer.equals(p.getOrDefault("validateCode", "").trim()), "验证码错误");
                captchas.remove(mobile);
                return issueSms(mobile);
            }
            case "/api/sms/send/code": return issueSms(mobile(p.get("mobile")));
            case "/api/app/user/login": return login(p);
            case "/api/app/user/cancel": return cancel(p);
            // common
            case "/api/app/common/protocol": {
                String type = p.getOrDefault("type", "");
                failIf(!type.equals("10") && !type.equals("20"), "协议类型错误");
                return str(seed, type.equals("10") ? "agreement" : "privacy");
            }
            case "/common/banner/list": return bannersAt("start");
            case "/api/app/common/download": return seed.get("app");
            case "/common/tag/list": {
                String type = p.getOrDefault("type", "");
                return type.equals("20") ? seed.get("videoTags") : type.equals("10") ? seed.get("productTags") : List.of();
            }
            case "/api/app/common/rule": return seed.get("rules");
            case "/api/app/log/banner/click":
            case "/api/app/log/after/login":
            case "/api/app/log/install/log":
            case "/api/app/log/page/click":
            case "/api/app/common/click/jump/statistics/add":
            case "/api/app/common/visit/trend/add":
                events.computeIfAbsent(path, k -> new ArrayList<>()).add(new LinkedHashMap<>(p));
                return null;
            // industries and pre-registration
            case "/api/app/per/reg/industry/detail/list":
                return list(seed, "industries").stream().map(ind -> obj("name", str(ind, "name"),
                        "type", obj("company", ind.get("company"), "product", ind.get("product")))).collect(Collectors.toList());
            case "/api/app/per/reg/company/product/list": return seed.get("companyProducts");
            case "/api/app/per/reg/industry/list":
                return list(seed, "industries").stream().map(ind -> str(ind, "name")).collect(Collectors.toList());
            case "/api/app/per/reg/company/product/type/list": return companyProductTypes(csv(p.get("industry")));
            case "/api/app/per/reg/date/list": return seed.get("regDates");
            case "/api/app/per/reg/select/user": return selectUser(p);
            case "/api/app/per/reg/data/add": return addRegistration(p);
            case "/api/app/per/reg/invite/list": {
                List<Object> out = new ArrayList<>();
                for (int type : new int[]{10, 20}) {
                    List<Object> people = new ArrayList<>();
                    for (JsonObject inv : list(seed, "invitees")) {
                        if (inv.get("type").getAsInt() == type) {
                            people.add(obj("avatar", str(inv, "avatar"), "dateTime", str(inv, "dateTime")));
                        }
                    }
                    out.add(obj("type", type, "list", people));
                }
                return out;
            }
            // lists, details and collections
            case "/api/app/video/page": return itemPage(videos.values(), p, "videoTag", "videoName", true);
            case "/api/app/product/page": return itemPage(products.values(), p, "productTag", "productName", false);
            case "/api/app/video/info": {
                JsonObject v = videos.get(p.getOrDefault("videoId", ""));
                failIf(v == null, "视频不存在");
                Map<String, Object> m = pick(v, "videoType", "videoLink", "videoId", "exhibitorUserId", "videoSourceKeyId");
                m.put("exhibitorUserName", str(exhibitors.get(str(v, "exhibitorUserId")), "exhibitorUserName"));
                return m;
            }
            case "/api/app/product/info": {
                JsonObject prod = products.get(p.getOrDefault("productId", ""));
                failIf(prod == null, "商品不存在");
                return item(prod, users.get(p.get("userId")), false);
            }
            case "/api/app/user/add/collect": return collect(p, true);
            case "/api/app/user/del/collect": return collect(p, false);
            case "/api/app/user/collect/page": return collectPage(p);
            // the user
            case "/api/app/user/info": {
                User u = need(p.get("userId"));
                return obj("avatar", u.avatar, "quickImg", u.reg == null ? "" : url + "/img/quick-" + u.id + ".png",
                        "nickName", u.nickName, "mobile", u.mobile,
                        "wechatAccount", u.wechatAccount, "douyinAccount", u.douyinAccount);
            }
            case "/api/app/user/avatar/modify": {
                User u = need(p.get("userId"));
                failIf(p.getOrDefault("avatarUrl", "").isEmpty(), "头像地址不能为空");
                u.avatar = p.get("avatarUrl");
                return null;
            }
            case "/api/app/user/third/account/modify": {
                User u = need(p.get("userId"));
                u.wechatAccount = p.getOrDefault("wechatAccount", "");
                u.douyinAccount = p.getOrDefault("douyinAccount", "");
                return null;
            }
            case "/common/upload": throw new ApiError(1, "请以multipart上传文件");
            // messages
            case "/api/app/msg/page": return messagePage(p);
            case "/api/app/msg/batch/mark/read": {
                User u = need(p.get("userId"));
                for (String id : csv(p.get("msgId"))) {
                    if (messages.containsKey(id)) {
                        u.readMsgs.add(id);
                    }
                }
                return null;
            }
            case "/api/app/msg/unread/count": return unread(users.get(p.get("userId")));
            case "/api/app/msg/info": {
                JsonObject msg = messages.get(p.getOrDefault("msgId", ""));
                failIf(msg == null, "消息不存在");
                JsonObject ad = banners.get(str(msg, "adBannerId"));
                return obj("bannerList", ad == null ? List.of() : List.of(banner(ad)));
            }
            // exhibitions, cards, orders
            case "/api/app/user/exhibition/page": return exhibitionPage(p);
            case "/api/app/user/exhibition/sign/up/or/cancel": return signUp(p);
            case "/api/app/cibe/even/getCardList":                 // the seed cards belong to every user
                return !users.containsKey(p.get("appUserId")) ? List.of()
                        : cards.values().stream().map(c -> pick(c, "cardId", "code", "logo", "cardName")).collect(Collectors.toList());
            case "/api/app/cibe/even/getCardInfo": {
                JsonObject c = cards.get(p.getOrDefault("cardCode", ""));
                failIf(c == null, "卡券不存在");
                return c;
            }
            case "/api/app/user/order/page": {
                List<Object> all = new ArrayList<>();
                if (users.containsKey(p.get("userId"))) {
                    for (JsonObject o : orders.values()) {
                        Map<String, Object> m = pick(o, "eventName", "orderCreateTime", "orderStatusName", "cover");
                        m.put("orderDetailUrl", url + "/App/h5/order.html?id=" + str(o, "id"));
                        all.add(m);
                    }
                }
                int[] pg = paging(p, all.size());
                return obj("totalPage", pg[2], "list", all.subList(pg[0], pg[1]));
            }
            default: throw new ApiError(404, "接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- login, SMS, captcha

    private static String mobile(String m) {
        failIf(m == null || !m.matches("\\d{11}"), "手机号格式错误");
        return m;
    }

    private Object issueSms(String mobile) {
        // No text message is sent. The code is only printed to standard output and kept in
        // smsCodes for smsCode to read, replacing any earlier code for the number.
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return null;
    }

    private void checkSms(String mobile, String code) {
        failIf(code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile)), "短信验证码错误");
        smsCodes.remove(mobile);
    }

    private Object login(Map<String, String> p) {
        String mobile = mobile(p.get("mobile"));
        checkSms(mobile, p.get("code"));
        User u = users.get(userByMobile.get(mobile));
        if (u == null) {
            u = new User(String.valueOf(nextUserId++), mobile);
            u.nickName = "美博会用户" + mobile.substring(7);
            u.avatar = url + "/img/avatar-" + u.id + ".png";
            for (JsonObject m : messages.values()) {
                if (isRead(null, m)) {
                    u.readMsgs.add(str(m, "msgId"));
                }
            }
            users.put(u.id, u);
            userByMobile.put(mobile, u.id);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return obj("userId", u.id, "token", token, "mobile", mobile);
    }

    private Object cancel(Map<String, String> p) {
        User u = need(p.get("userId"));
        checkSms(u.mobile, p.get("code"));
        users.remove(u.id);
        userByMobile.remove(u.mobile);
        tokens.values().removeIf(u.id::equals);
        return null;
    }

    private User need(String userId) {
        User u = userId == null ? null : users.get(userId);
        if (u == null) {
            throw new ApiError(401, "请先登录");
        }
        return u;
    }

    /** A sum like 3+4=? drawn with seven-segment bars (no fonts), as a base64 PNG. */
    private Object captcha(Map<String, String> p) {
        String mobile = mobile(p.get("mobile"));
        int a = random.nextInt(10), b = random.nextInt(10);
        captchas.put(mobile, String.valueOf(a + b));
        BufferedImage img = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 160, 60);
        g.setColor(new Color(0xC8CDD6));
        for (int i = 0; i < 12; i++) {
            g.fillRect(random.nextInt(160), random.nextInt(60), 3, 3);
        }
        g.setColor(new Color(0x1F3A93));
        digit(g, 8, 10, a);
        g.fillRect(38, 28, 16, 4);                   // +
        g.fillRect(44, 22, 4, 16);
        digit(g, 60, 10, b);
        g.fillRect(88, 23, 16, 4);                   // =
        g.fillRect(88, 33, 16, 4);
        g.fillRect(112, 10, 20, 4);                  // ?
        g.fillRect(128, 10, 4, 20);
        g.fillRect(120, 26, 12, 4);
        g.fillRect(120, 26, 4, 10);
        g.fillRect(120, 42, 4, 4);
        g.dispose();
        return json(obj("code", 0, "msg", OK, "img", Base64.getEncoder().encodeToString(png(img)),
                "uuid", UUID.randomUUID().toString()), 200);
    }

    private static void digit(Graphics2D g, int x, int y, int d) {
        int[] masks = {63, 6, 91, 79, 102, 109, 125, 7, 127, 111};   // bits a..g
        int w = 20, h = 40, t = 4, m = masks[d];
        if ((m & 1) != 0) g.fillRect(x, y, w, t);                    // a top
        if ((m & 2) != 0) g.fillRect(x + w - t, y, t, h / 2);        // b top right
        if ((m & 4) != 0) g.fillRect(x + w - t, y + h / 2, t, h / 2);// c bottom right
        if ((m & 8) != 0) g.fillRect(x, y + h - t, w, t);            // d bottom
        if ((m & 16) != 0) g.fillRect(x, y + h / 2, t, h / 2);       // e bottom left
        if ((m & 32) != 0) g.fillRect(x, y, t, h / 2);               // f top left
        if ((m & 64) != 0) g.fillRect(x, y + h / 2 - t / 2, w, t);   // g middle
    }

    // ---------------------------------------------------------------- videos, products, banners

    private Object itemPage(Iterable<JsonObject> source, Map<String, String> p, String tagKey, String nameKey, boolean video) {
        User u = users.get(p.get("userId"));
        String tag = p.getOrDefault(tagKey, ""), kw = p.getOrDefault("keyWord", "").trim().toLowerCase();
        String exhibitor = p.getOrDefault("exhibitorUserId", "");
        List<String> industries = csv(p.get("industry"));
        List<String> business = csv(p.get("businessCategory")), nature = csv(p.get("companyNature"));
        List<Object> hits = new ArrayList<>();
        for (JsonObject it : source) {
            JsonObject ex = exhibitors.get(str(it, "exhibitorUserId"));
            // The app's filter sends company types as businessCategory and product categories as
            // companyNature, while registration uses them the other way round; so each list is
            // matched against both the item's company nature and its business categories.
            Set<String> kinds = new HashSet<>(csv(it.has("businessCategory") ? str(it, "businessCategory") : str(ex, "businessCategory")));
            kinds.add(str(ex, "companyNature"));
            if ((!tag.isEmpty() && !tag.equals(str(it, tagKey)))
                    || (!kw.isEmpty() && !str(it, nameKey).toLowerCase().contains(kw)
                        && !str(ex, "exhibitorUserName").toLowerCase().contains(kw))
                    || (!exhibitor.isEmpty() && !exhibitor.equals(str(it, "exhibitorUserId")))
                    || (!industries.isEmpty() && !industries.contains(str(ex, "industry")))
                    || (!business.isEmpty() && Collections.disjoint(business, kinds))
                    || (!nature.isEmpty() && Collections.disjoint(nature, kinds))) {
                continue;
            }
            hits.add(item(it, u, video));
        }
        int[] pg = paging(p, hits.size());
        return obj("total", hits.size(), "totalPages", pg[2], "lastPage", pg[3] >= pg[2], "data", hits.subList(pg[0], pg[1]),
                "bannerList", pg[0] < pg[1] ? bannersAt(video ? "video" : "product") : List.of());
    }

    /** A list item: the seed entry plus its exhibitor, its filter fields and this user's collect flag. */
    private JsonObject item(JsonObject it, User u, boolean video) {
        JsonObject o = it.deepCopy();
        JsonObject ex = exhibitors.get(str(it, "exhibitorUserId"));
        for (String k : List.of("exhibitorUserName", "exhibitorUserLogoImg", "industry", "companyNature", "businessCategory")) {
            if (!o.has(k)) {
                o.addProperty(k, str(ex, k));
            }
        }
        String id = str(it, video ? "videoId" : "productId");
        boolean collected = u != null && (video
                ? u.collects.contains(VIDEO + ":" + id) || u.collects.contains(LIVE + ":" + id)
                : u.collects.contains(GOODS + ":" + id));
        o.addProperty("isCollect", collected ? 1 : 0);
        o.addProperty("itemType", 2);
        return o;
    }

    private List<JsonObject> bannersAt(String place) {
        return banners.values().stream().filter(b -> place.equals(str(b, "place"))).map(this::banner).collect(Collectors.toList());
    }

    private JsonObject banner(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.remove("place");
        o.addProperty("exhibitorUserName", str(exhibitors.get(str(b, "exhibitorUserId")), "exhibitorUserName"));
        return o;
    }

    private Object collect(Map<String, String> p, boolean add) {
        User u = need(p.get("userId"));
        String type = p.getOrDefault("collectType", ""), keyId = p.getOrDefault("keyId", "");
        failIf(target(type, keyId) == null, "收藏对象不存在");
        String key = type + ":" + keyId;
        if (add) {
            failIf(!u.collects.add(key), "已收藏");
        } else {
            failIf(!u.collects.remove(key), "未收藏");
        }
        return null;
    }

    private JsonObject target(String type, String keyId) {
        switch (type) {
            case SELLER: return exhibitors.get(keyId);
            case GOODS: return products.get(keyId);
            case VIDEO: case LIVE: return videos.get(keyId);
            default: throw new ApiError(1, "收藏类型错误");
        }
    }

    private Object collectPage(Map<String, String> p) {
        User u = need(p.get("userId"));
        String type = p.getOrDefault("collectType", "");
        List<String> keys = new ArrayList<>(u.collects);
        Collections.reverse(keys);                                     // newest first
        List<Object> all = new ArrayList<>();
        for (String key : keys) {
            String t = key.substring(0, 2), keyId = key.substring(3);
            if (!type.isEmpty() && !type.equals(t)) {
                continue;
            }
            JsonObject it = target(t, keyId);
            JsonObject ex = t.equals(SELLER) ? it : exhibitors.get(str(it, "exhibitorUserId"));
            int badge = t.equals(SELLER) ? 10 : it.get(t.equals(GOODS) ? "productType" : "videoType").getAsInt();
            all.add(obj("keyId", keyId, "collectType", Integer.parseInt(t),
                    "title", str(it, t.equals(SELLER) ? "exhibitorUserName" : t.equals(GOODS) ? "productName" : "videoName"),
                    "cover", str(it, t.equals(SELLER) ? "exhibitorUserLogoImg" : "coverImg"),
                    "exhibitorLogo", str(ex, "exhibitorUserLogoImg"),
                    "businessCategory", it.has("businessCategory") ? str(it, "businessCategory") : str(ex, "businessCategory"),
                    "valueType", badge, "videoType", badge, "isDown", 0,
                    "exhibitorUserId", str(ex, "exhibitorUserId"), "exhibitorUserName", str(ex, "exhibitorUserName")));
        }
        return paged(p, all);
    }

    // ---------------------------------------------------------------- pre-registration

    private Object companyProductTypes(List<String> wanted) {
        Set<String> company = new LinkedHashSet<>(), product = new LinkedHashSet<>();
        for (JsonObject ind : list(seed, "industries")) {
            if (wanted.isEmpty() || wanted.contains(str(ind, "name"))) {
                ind.getAsJsonArray("company").forEach(e -> company.add(e.getAsString()));
                ind.getAsJsonArray("product").forEach(e -> product.add(e.getAsString()));
            }
        }
        return obj("companyTypeList", company, "productTypeList", product);
    }

    private Object selectUser(Map<String, String> p) {
        User u = users.get(p.getOrDefault("userId", ""));
        if (u == null || u.reg == null) {
            throw new ApiError(500, "未预登记");
        }
        Map<String, Object> m = new LinkedHashMap<>(u.reg);
        m.put("barCodeUrl", url + "/img/barcode-" + u.reg.get("barCode") + ".png");
        m.put("shareExclusiveLinksQrCode", shareQr(u));
        m.put("isBook", !u.bookings.isEmpty() || !u.reg.getOrDefault("appointmentDate", "").isEmpty() ? 1 : 0);
        return m;
    }

    private Object addRegistration(Map<String, String> p) {
        User u = need(p.get("userId"));
        failIf(p.getOrDefault("name", "").isBlank(), "姓名不能为空");
        failIf(p.getOrDefault("mobile", "").isBlank(), "手机号不能为空");
        mobile(p.get("mobile"));
        Map<String, String> reg = new LinkedHashMap<>();
        for (String k : REG_FIELDS) {
            reg.put(k, p.getOrDefault(k, ""));
        }
        reg.put("barCode", u.reg != null ? u.reg.get("barCode") : String.format("2027%08d", nextBarCode++));
        u.reg = reg;
        return envelope(0, "登记成功", obj("shareExclusiveLinksQrCode", shareQr(u)), 200);
    }

    private String shareQr(User u) {
        return url + "/img/share-qr-" + u.id + ".png";
    }

    // ---------------------------------------------------------------- messages

    private int unread(User u) {
        return (int) messages.values().stream().filter(m -> !isRead(u, m)).count();
    }

    private static boolean isRead(User u, JsonObject m) {
        return u != null ? u.readMsgs.contains(str(m, "msgId"))
                : m.has("readByDefault") && m.get("readByDefault").getAsInt() == 1;
    }

    private Object messagePage(Map<String, String> p) {
        User u = users.get(p.get("userId"));
        List<JsonObject> sorted = new ArrayList<>(messages.values());
        sorted.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        List<Object> all = new ArrayList<>();
        for (JsonObject msg : sorted) {
            Map<String, Object> m = pick(msg, "msgId", "msgTitle", "msgCoverImg", "createTime", "msgContentType", "msgLink", "msgContent");
            m.put("isRead", isRead(u, msg) ? 1 : 0);
            all.add(m);
        }
        return paged(p, all);
    }

    // ---------------------------------------------------------------- exhibitions

    private int bookedCount(String exhibition, String date) {
        return (int) users.values().stream().filter(u -> u.bookings.getOrDefault(exhibition, List.of()).contains(date)).count();
    }

    private Object exhibitionPage(Map<String, String> p) {
        User u = users.get(p.get("userId"));
        List<Object> all = new ArrayList<>();
        for (JsonObject e : exhibitions.values()) {
            String name = str(e, "name");
            List<String> mine = u == null ? List.of() : u.bookings.getOrDefault(name, List.of());
            Map<String, Object> m = pick(e, "name", "fullName", "startDate", "endDate", "needQA", "qaUrl");
            m.put("status", mine.isEmpty() ? 0 : 1);
            m.put("appointmentDate", String.join(",", mine));
            List<Object> range = new ArrayList<>();
            for (JsonObject d : list(e, "dates")) {
                String date = str(d, "detailDate");
                int remain = Math.max(0, d.get("capacity").getAsInt() - bookedCount(name, date));
                boolean has = mine.contains(date);
                boolean open = d.get("canChoose").getAsInt() == 1 && (remain > 0 || has);
                range.add(obj("detailDate", date, "remainCanBook", remain, "canChoose", open ? 1 : 0, "hasBook", has ? 1 : 0));
            }
            m.put("dateRangeList", range);
            all.add(m);
        }
        return paged(p, all);
    }

    private Object signUp(Map<String, String> p) {
        User u = need(p.get("userId"));
        String name = p.getOrDefault("exhibitorName", "");
        JsonObject e = exhibitions.get(name);
        failIf(e == null, "展会不存在");
        if (!"1".equals(p.get("status"))) {
            u.bookings.remove(name);
            return null;
        }
        List<String> dates = new ArrayList<>(new LinkedHashSet<>(csv(p.get("appointmentDate"))));
        failIf(dates.isEmpty(), "请选择预约日期");
        List<String> before = u.bookings.getOrDefault(name, List.of());
        for (String date : dates) {
            JsonObject d = list(e, "dates").stream().filter(x -> date.equals(str(x, "detailDate"))).findFirst().orElse(null);
            failIf(d == null || d.get("canChoose").getAsInt() != 1, date + " 不可预约");
            failIf(!before.contains(date) && bookedCount(name, date) >= d.get("capacity").getAsInt(), date + " 名额已满");
        }
        u.bookings.put(name, dates);
        return null;
    }

    // ---------------------------------------------------------------- uploads

    private Object upload(String contentType, byte[] body) {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).matches("(?is).*name=\"file\".*")) {
                continue;
            }
            String head = part.substring(0, split);
            String fileName = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
            String ext = fileName.contains(".") && !fileName.equals(head) ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".bin";
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = "up" + (nextUpload++) + ext.replaceAll("[^.a-z0-9]", "");
            uploads.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            return json(obj("code", 0, "msg", OK, "url", url + "/uploads/" + name), 200);
        }
        throw new ApiError(1, "缺少上传文件");
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".gif") ? "image/gif" : p.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    // ---------------------------------------------------------------- images

    /** A plain 64x64 PNG in a colour taken from the name. */
    private byte[] placeholderPng(String name) {
        return pngCache.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((n.hashCode() & 0xFFFF) / 65535f, 0.35f, 0.9f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            return png(img);
        });
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- H5 pages

    private String page(String name, Map<String, String> p) {
        switch (name) {
            case "index.html": {
                StringBuilder list = new StringBuilder();
                for (JsonObject ex : exhibitors.values()) {
                    list.append("<li><a href=\"#/Exhibitor?id=").append(esc(str(ex, "exhibitorUserId"))).append("&amp;name=")
                            .append(esc(str(ex, "exhibitorUserName"))).append("\">").append(esc(str(ex, "exhibitorUserName")))
                            .append("</a></li>");
                }
                // The pay button hands the app's wxPay bridge made-up order fields: a fixed sign
                // and a prepay id built from the clock. No order on a payment service stands
                // behind them.
                return html("线上美博会", "<h2>线上美博会</h2><p id=\"route\"></p><ul>" + list + "</ul>"
                        + "<p><a id=\"next\" href=\"/App/h5/course.html\">观展指南</a></p>"
                        + "<button id=\"pay\" onclick=\"pay()\">微信支付购票 ¥99.00</button><p id=\"result\"></p>"
                        + "<script>\n"
                        + "function AppPayCallback(json){ document.getElementById('result').innerText = json; }\n"
                        + "function pay(){ window.mbh.wxPay(JSON.stringify({appid:'wx0000standin', partnerid:'1900000109',"
                        + " prepayid:'wx' + Date.now(), noncestr:Math.random().toString(36).substring(2),"
                        + " timestamp:String(Math.floor(Date.now() / 1000)), package:'Sign=WXPay', sign:'STANDIN',"
                        + " callbackData:{orderId:'o2'}})); }\n"
                        + "function route(){ var h = location.hash; try { h = decodeURIComponent(h); } catch (e) {}\n"
                        + "  document.getElementById('route').innerText = h.length > 2 ? '当前页面：' + h.substring(2) : ''; }\n"
                        + "window.onhashchange = route; route();\n</script>");
            }
            case "inviteCode.html": {
                String token = p.getOrDefault("token", "");
                User u = users.get(tokens.get(token));
                return html("邀请码", "<h2>我的邀请码</h2><p>token：<span id=\"token\">" + esc(token) + "</span></p>"
                        + (u == null ? "" : "<p>邀请人：" + esc(u.mobile.substring(0, 3) + "****" + u.mobile.substring(7)) + "</p>"));
            }
            case "course.html": {
                JsonObject app = seed.getAsJsonObject("app");
                return html("下载与观展指南", "<h2>下载与观展指南</h2><p>最新版本：" + app.get("version").getAsInt()
                        + "</p><p><a href=\"" + esc(str(app, "url")) + "\">下载安装包</a></p>"
                        + "<ol><li>登录后完成预登记</li><li>在“我的展会”预约日期</li><li>凭条码入场</li></ol>");
            }
            case "order.html": {
                JsonObject o = orders.get(p.getOrDefault("id", ""));
                return o == null ? html("订单详情", "<p>订单不存在</p>")
                        : html("订单详情", "<h2>" + esc(str(o, "eventName")) + "</h2><p>下单时间：" + esc(str(o, "orderCreateTime"))
                        + "</p><p>金额：¥" + esc(str(o, "amount")) + "</p><p>状态：" + esc(str(o, "orderStatusName")) + "</p>");
            }
            case "message.html": {
                JsonObject m = messages.get(p.getOrDefault("id", ""));
                return m == null ? html("消息", "<p>消息不存在</p>")
                        : html(str(m, "msgTitle"), "<h2>" + esc(str(m, "msgTitle")) + "</h2><p>" + esc(str(m, "createTime"))
                        + "</p>" + str(m, "msgContent"));
            }
            case "cancellation-agreement.html":
                return html("注销协议", "<h2>账号注销协议</h2><p>注销后，您的登录信息、收藏、预登记与预约记录将被删除且无法恢复。</p>"
                        + "<p>注销需验证绑定手机号的短信验证码。</p>");
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- small helpers

    private Map<String, JsonObject> index(String key, String idField) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : list(seed, key)) {
            m.put(str(o, idField), o);
        }
        return m;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        JsonArray a = o.getAsJsonArray(key);
        List<JsonObject> out = new ArrayList<>();
        (a == null ? new JsonArray() : a).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : e.toString();
    }

    private static void failIf(boolean failed, String msg) {
        if (failed) {
            throw new ApiError(1, msg);
        }
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, o.has(k) ? o.get(k) : "");
        }
        return m;
    }

    private static List<String> csv(String s) {
        return s == null ? new ArrayList<>()
                : Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static Map<String, Object> paged(Map<String, String> p, List<Object> all) {
        int[] pg = paging(p, all.size());
        return obj("total", all.size(), "totalPages", pg[2], "data", all.subList(pg[0], pg[1]));
    }

    /** {from, to, totalPages, pageNum} for pageNum (from 1) and pageSize of the request. */
    private static int[] paging(Map<String, String> p, int total) {
        int num = Math.max(1, parse(p.get("pageNum"), 1)), size = parse(p.get("pageSize"), 10);
        size = size < 1 ? 10 : Math.min(size, 100);
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size), to = Math.min(total, from + size);
        return new int[]{from, to, pages, num};
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
