// Stand-in for the app's backend, not the real one: a small HTTP server on this machine that
// answers the JSON API the app calls (under /api/, in the {code, message, paging, data} envelope)
// and the static host (under /static/: the two bare JSON documents, images, recordings, avatars,
// the app package). Tests start it in-process; main() runs it on its own.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static stubserver.Catalog.obj;

public final class StubServer {
    public static final int DEFAULT_PORT = 8737;
    /** The session cookie set on login. */
    public static final String COOKIE = "SESSION";

    private final HttpServer http;
    private final State state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();

    private interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(template.replaceAll("\\{(\\w+)}", "(?<$1>[^/]+)"));
            this.handler = handler;
        }
    }

    /** Starts on a port (0 for any free one), with the catalogue from -Dstubserver.catalog or stubs/server/catalog.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, System.getProperty("stubserver.catalog", "stubs/server/catalog.json"));
    }

    public static StubServer start(int port, String catalogPath) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            return new StubServer(http, catalogPath);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
    }

    private StubServer(HttpServer http, String catalogPath) throws IOException {
        this.http = http;
        this.state = new State(Catalog.load(catalogPath, url()), url());
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://localhost:port, without a trailing slash. */
    public String url() {
        return "http://localhost:" + port();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub-server] listening on " + server.url() + "/api/ and " + server.url() + "/static/");
    }

    // ---- the API, by the app's services (ApiService, LoginService, UserAddressService) ----

    private void routes() {
        State s = state;
        Catalog c = state.catalog;
        // meta, catalogue, recommendations
        get("v1/meta/categories/apps", r -> c.meta());
        get("v1/tags", r -> c.array("tags"));
        get("v1/teachers", r -> new State.Page(c.teachers(r.qLong("grade"), r.qLong("category")), r.offset(), r.limit(10)));
        get("v1/courses", r -> s.courses(r.qLong("grade"), r.qLong("category"), r.offset(), r.limit(10)));
        get("v1/courses/{id}", r -> s.course(r.pLong("id")));
        get("v1/courses/{id}/sessions", r -> s.sections(r.pLong("id"), r.offset(), r.limit(10)));
        get("v1/recommends/basic", r -> obj("advertises", advertises(r.qLong("grade")), "recommendedTeachers", recommendedTeachers(r.qLong("grade"))));
        get("v2/recommends/basics", r -> {
            JsonObject at = c.root.getAsJsonObject("recommendIndex");
            return obj("advertises", obj("index", at.get("advertises"), "data", advertises(r.qLong("grade"))),
                "recommendedTeachers", obj("index", at.get("recommendedTeachers"), "data", recommendedTeachers(r.qLong("grade"))),
                "advertiseBox", obj("index", at.get("advertiseBox"), "data", c.array("advertiseBox")));
        });
        get("v1/recommends/freeCourses", r -> s.freeCourses(r.qLong("grade"), r.qLong("category")));
        get("v1/updating", r -> s.version(r.q("ver")));
        // sessions and codes
        get("v1/sessions/new", r -> s.newSession());
        post("v1/sessions/code", r -> s.sendCode(str(r.body(), "id"), 0));
        post("v1/sessions", r -> {
            JsonObject b = r.body();
            return r.login(s.loginByCode(str(b, "id"), str(b, "code"), Catalog.num(b, "type")));
        });
        post("v1/sessions/weChatApp", r -> r.login(s.loginByWeChat(str(r.body(), "code"))));
        delete("v1/sessions/{id}", r -> {
            r.uid("id");
            s.closeSession(r.token());
            r.setCookie("", 0);
            return null;
        });
        put("v1/sessions/{id}", r -> {
            long uid = r.uid("id");
            // the old session stays valid: requests sent with it before the new cookie arrived still count
            r.setCookie(s.openSession(uid), 30L * 24 * 3600);
            return null;
        });
        post("v1/users/{uid}/binding/weChat/verifyCode", r -> s.sendCode(str(r.body(), "phone"), r.uid("uid")));
        post("v1/users/{uid}/binding/weChat", r -> {
            s.bindPhone(r.uid("uid"), str(r.body(), "phone"), str(r.body(), "verifyCode"));
            return null;
        });
        // user details and avatar
        get("v1/users/{id}/details", r -> s.user(r.uid("id")));
        put("v1/users/{id}/details", r -> s.updateUser(r.uid("id"), r.body()));
        post("v1/avatars", this::avatar);
        // addresses
        get("v1/users/{id}/addresses", r -> s.addresses(r.uid("id"), r.offset(), r.limit(10)));
        post("v1/users/{id}/addresses", r -> s.createAddress(r.uid("id"), r.body()));
        put("v1/users/{id}/addresses/{addressId}", r -> s.modifyAddress(r.uid("id"), r.pLong("addressId"), r.body()));
        delete("v1/users/{id}/addresses/{addressId}", r -> {
            s.deleteAddress(r.uid("id"), r.pLong("addressId"));
            return null;
        });
        // orders and payment
        post("v1/users/{id}/orders", r -> s.submitOrder(r.uid("id"), r.body()));
        get("v1/users/{id}/orders", r -> s.orders(r.uid("id"), (int) r.qLong("orderShowStatus"), r.offset(), r.limit(10)));
        get("v1/users/{id}/orders/counts", r -> s.orderCounts(r.uid("id")));
        get("v1/orders/{id}/details", r -> s.orderDetail(r.uid(), r.p("id")));
        delete("v1/orders/{orderCode}", r -> {
            s.cancelOrder(r.uid(), r.p("orderCode"));
            return null;
        });
        get("v1/users/{id}/skus/{skuId}/payments", r -> s.paymentStatus(r.uid("id"), r.pLong("skuId")));
        get("v2/users/status/payments", r -> {
            List<Long> ids = new ArrayList<>();
            for (String id : r.qAll("skuId")) ids.add(parseLong(id));
            s.checkPayable(r.uid(), ids);
            return null;
        });
        get("pay/payment/v2/pay/app", r -> s.payParams(r.uid(), (int) r.qLong("channelDetailId"), r.q("payOrderCode")));
        get("v1/payment/{payOrderCode}", r -> s.payGroup(r.uid(), r.p("payOrderCode")));
        get("v1/promotions/{code}/users/status", r -> s.promotionStatus(r.uid(), r.p("code")));
        // coupons
        get("v1/users/{id}/coupons", r -> s.coupons(r.uid("id"), (int) r.qLong("status"), (int) r.qLong("type"), r.offset(), r.limit(10)));
        get("v1/users/{id}/coupons/{couponId}/validation/{skuId}", r -> {
            s.checkCoupon(r.uid("id"), r.pLong("couponId"), r.pLong("skuId"));
            return null;
        });
        get("v1/users/{id}/coupons/{couponId}", r -> s.couponDetail(r.uid("id"), r.pLong("couponId")));
        get("v1/coupons/{id}", r -> s.couponDetail(r.uid(), r.pLong("id")));
        post("v1/users/{id}/couponSerials/{serialNo}", r -> s.redeem(r.uid("id"), r.p("serialNo")));
        get("v1/coupons/{type}/rules", r -> s.couponRule((int) r.pLong("type")));
        // comments
        post("v1/users/{id}/comments", r -> s.postComment(r.uid("id"), r.body()));
        put("v1/users/{id}/comments/{commentId}", r -> s.modifyComment(r.uid("id"), r.pLong("commentId"), r.body()));
        get("v1/users/{id}/comments", r -> s.comments(r.uid("id")));
        // the app asks with user id 0 when no one is signed in
        get("v1/users/{id}/skus/{skuId}/comments", r -> s.commentMark(r.pLong("id") == 0 ? 0 : r.uid("id"), r.pLong("skuId")));
        // notifications
        get("v1/users/{id}/notifications", r -> s.notifications(r.uid("id"), r.offset(), r.limit(10)));
        get("v1/users/{id}/statics/messages", r -> s.messageCounts(r.uid("id"), (int) r.qLong("status")));
        put("v1/users/{id}/notificationsStatus", r -> {
            s.markAllRead(r.uid("id"));
            return null;
        });
        // my courses, timetable, classes
        get("v1/users/{id}/courses", r -> s.userCourses(r.uid("id"), r.offset(), r.limit(Integer.MAX_VALUE)));
        get("v1/users/{id}/calendars", r -> s.calendarDays(r.uid("id"), r.qLong("startTime"), r.qLong("endTime")));
        get("v1/users/{id}/calendars/details", r -> s.calendarDetails(r.uid("id"), r.qLong("startTime"), r.qLong("endTime")));
        get("v1/users/{id}/courses/{skuId}/lessons/{lessonId}/url", r -> s.liveRoom(r.uid("id"), r.pLong("skuId"), r.pLong("lessonId")));
        get("v1/skus/{skuId}/lessons/{lessonId}/records", r -> s.record(r.uid(), r.pLong("skuId"), r.pLong("lessonId")));
        // members
        get("v2/members/info", r -> s.memberInfo(r.uid()));
        get("v2/metas/users/members", r -> c.array("memberNews"));
        get("v2/banners/members", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement b : c.array("memberBanners")) {
                if (Catalog.has(b.getAsJsonObject(), "grades", r.qLong("grade"))) out.add(Catalog.copyWithout(b.getAsJsonObject(), "grades"));
            }
            out.sort((a, b) -> Long.compare(Catalog.num(a, "displayOrder"), Catalog.num(b, "displayOrder")));
            return out;
        });
        get("v2/skus/subs/members", r -> {
            List<Long> types = new ArrayList<>();
            for (String t : r.qAll("type")) types.add(parseLong(t));
            return s.memberSkus(s.sessionUser(r.token()), r.qLong("grade"), types);
        });
        get("v2/qrCodes/members/grades/{grade}", r -> {
            long grade = r.pLong("grade");
            if (!c.isGrade(grade)) throw new State.Fail(State.NOT_FOUND, "年级不存在");
            return obj("grade", grade, "url", c.text("memberQrCodeUrl").replace("{grade}", String.valueOf(grade)));
        });
    }

    private List<JsonObject> advertises(long grade) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement a : state.catalog.array("advertises")) {
            if (Catalog.has(a.getAsJsonObject(), "grades", grade)) out.add(Catalog.copyWithout(a.getAsJsonObject(), "grades"));
        }
        return out;
    }

    /** The grade's teachers, those who taught most first. */
    private List<JsonObject> recommendedTeachers(long grade) {
        List<JsonObject> out = state.catalog.teachers(grade, 0);
        out.sort((a, b) -> Long.compare(Catalog.num(b, "taughtStudents"), Catalog.num(a, "taughtStudents")));
        return out.subList(0, Math.min(out.size(), 4));
    }

    private Object avatar(Req r) throws IOException {
        long uid = r.uid();
        Map<String, Part> parts = multipart(r.ex.getRequestHeaders().getFirst("Content-Type"), r.bytes());
        Part file = parts.get("file");
        Part createUid = parts.get("createUid");
        if (createUid != null && !new String(createUid.data, StandardCharsets.UTF_8).trim().equals(String.valueOf(uid))) {
            throw new State.Fail(State.FORBIDDEN, "无权操作");
        }
        return state.saveAvatar(file == null ? null : file.data, file == null ? null : file.type, file == null ? null : file.fileName);
    }

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    private void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    private void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    private void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new State.Fail(State.BAD_REQUEST, "参数错误");
        }
    }

    // ---- one request ----

    private final class Req {
        final HttpExchange ex;
        final Map<String, List<String>> query = new HashMap<>();
        Matcher path;
        byte[] bytes;
        JsonObject body;
        String cookie;

        Req(HttpExchange ex) {
            this.ex = ex;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw == null) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String p(String name) {
            return decode(path.group(name));
        }

        long pLong(String name) {
            return parseLong(p(name));
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> qAll(String name) {
            return query.getOrDefault(name, new ArrayList<>());
        }

        long qLong(String name) {
            String v = q(name);
            return v == null || v.isEmpty() ? 0 : parseLong(v);
        }

        int offset() {
            return (int) Math.max(1, qLong("offset"));
        }

        int limit(int fallback) {
            return q("limit") == null ? fallback : (int) Math.max(1, Math.min(Integer.MAX_VALUE, qLong("limit")));
        }

        byte[] bytes() throws IOException {
            if (bytes == null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = ex.getRequestBody()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                bytes = out.toByteArray();
            }
            return bytes;
        }

        JsonObject body() throws IOException {
            if (body == null) {
                String text = new String(bytes(), StandardCharsets.UTF_8).trim();
                try {
                    body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    throw new State.Fail(State.BAD_REQUEST, "参数错误");
                }
            }
            return body;
        }

        String token() {
            String header = ex.getRequestHeaders().getFirst("Cookie");
            if (header == null) return null;
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
            return null;
        }

        /** The signed-in user; 401 when the session cookie is missing or unknown. */
        long uid() {
            Long uid = state.sessionUser(token());
            if (uid == null) throw new State.Fail(State.UNAUTHORIZED, "请先登录");
            return uid;
        }

        /** The signed-in user, who must be the one the path names. */
        long uid(String pathParam) {
            long uid = uid();
            if (pLong(pathParam) != uid) throw new State.Fail(State.FORBIDDEN, "无权操作");
            return uid;
        }

        /** Opens a session for the user who just logged in and answers with the user. */
        JsonObject login(long uid) {
            setCookie(state.openSession(uid), 30L * 24 * 3600);
            return state.user(uid);
        }

        void setCookie(String value, long maxAge) {
            cookie = COOKIE + "=" + value + "; Path=/; Max-Age=" + maxAge + "; HttpOnly";
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI());
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/static/") && ex.getRequestMethod().equals("GET")) {
                serveStatic(ex, path.substring(8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex);
        state.sweep();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            r.path = m;
            JsonObject envelope;
            int status = 200;
            try {
                Object data = route.handler.handle(r);
                envelope = obj("code", 0, "message", "success");
                if (data instanceof State.Page) {
                    State.Page page = (State.Page) data;
                    envelope.add("paging", obj("offset", page.offset, "limit", page.limit, "total", page.total));
                    data = page.items;
                }
                envelope.add("data", Catalog.json(data));
            } catch (State.Fail f) {
                envelope = obj("code", f.code, "message", f.getMessage());
                if (f.code == State.UNAUTHORIZED) status = 401;
            }
            if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", r.cookie);
            sendJson(ex, status, envelope);
            return;
        }
        sendJson(ex, 404, obj("code", State.NOT_FOUND, "message", "no such API: " + ex.getRequestMethod() + " " + path));
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        JsonObject root = state.catalog.root;
        if (path.equals("app/splash/config.json")) {
            sendJson(ex, 200, root.get("splash"));
        } else if (path.equals("app/settings.json")) {
            sendJson(ex, 200, root.get("settings"));
        } else if (path.startsWith("img/")) {
            send(ex, 200, "image/png", png(path));
        } else if (path.startsWith("audio/")) {
            send(ex, 200, "audio/wav", wav());
        } else if (path.startsWith("avatars/") && state.avatar(path.substring(8)) != null) {
            State.Blob b = state.avatar(path.substring(8));
            send(ex, 200, b.type, b.data);
        } else if (path.equals("download/" + root.getAsJsonObject("version").get("file").getAsString())) {
            // The app package named by the version info; there is no real build to hand out, so it is a placeholder.
            String text = "stand-in app package " + root.getAsJsonObject("version").get("ver").getAsString() + "\n";
            send(ex, 200, "application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- multipart form data (the avatar upload) ----

    private static final class Part {
        String fileName;
        String type;
        byte[] data;
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        Matcher b = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (b == null || !b.find()) throw new State.Fail(State.BAD_REQUEST, "请上传文件");
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // the CRLF after the delimiter
            int next = indexOf(data, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Part p = new Part();
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                p.fileName = file.find() ? file.group(1) : null;
                p.type = type.find() ? type.group(1).trim() : null;
                p.data = java.util.Arrays.copyOfRange(data, headersEnd + 4, next);
                parts.put(name.group(1), p);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- images: the catalogue's pictures are plain tiles, one colour per name ----

    private static final int[] COLOURS = {0x4A90D9, 0xE8594B, 0x3DAA6A, 0xF2A93B, 0x8E6CC9, 0x2BB3B1, 0xD9578F, 0x7A8B99};

    private static byte[] png(String name) throws IOException {
        int rgb = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        int w = 160;
        int h = 120;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0}; // 8-bit RGB
        header[2] = (byte) (w >> 8);
        header[3] = (byte) w;
        header[6] = (byte) (h >> 8);
        header[7] = (byte) h;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A placeholder recording (the teachers' introductions): one second of silence, 8 kHz 8-bit mono PCM. */
    private static byte[] wav() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }
}
