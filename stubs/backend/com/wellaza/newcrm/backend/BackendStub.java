// Stand-in for the CRM server: serves ApiService's paths under /dd_boss/ from in-memory tables seeded from backend-seed.json, and uploaded files under /.
package com.wellaza.newcrm.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Usage: {@code BackendStub s = BackendStub.start(); ... s.baseUrl() ... s.table("users") ... s.stop();}
 * <p>
 * Every answer is the app's envelope: {@code {"code":0,"data":...}}, or a non-zero code with a
 * message when a handler throws {@link Refused} (HTTP 200 either way, as the app reads the code).
 * A handler bug answers HTTP 500. Query-string, form-urlencoded and multipart parameters are merged
 * into one map; a multipart file part is stored (see {@link #addFile}) and its parameter holds the
 * stored path, which is served at {@code url() + path}, as are the files under seed-files/ that seed rows name.
 * <p>
 * Table values are as Gson reads the seed (strings, Long, Double, Boolean); values written by
 * handlers from request parameters are Strings. Compare with {@link #str}.
 */
public class BackendStub {

    /** One endpoint: returns the envelope's data (may be null, or an {@link Envelope}). */
    public interface Handler {
        Object handle(Map<String, String> params) throws Refused;
    }

    /** A refused request: answered as {"code":code,"message":message}. */
    public static class Refused extends Exception {
        final int code;
        public Refused(String message) { this(1, message); }
        public Refused(int code, String message) { super(message); this.code = code; }
    }

    /** Return this from a handler when a screen also reads "totaldata". */
    public static class Envelope {
        final Object data, totaldata;
        final String message;
        public Envelope(Object data, Object totaldata) { this(data, totaldata, null); }
        /** A success that also carries a message, for screens that show the server's message. */
        public Envelope(Object data, Object totaldata, String message) {
            this.data = data; this.totaldata = totaldata; this.message = message;
        }
    }

    public static final String API = "/dd_boss/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger uploads = new AtomicInteger();
    private HttpServer server;

    /**
     * The endpoints of the feature areas: each area's class registers its handlers with on(...) and
     * adds its seed file with seed(...).
     */
    private static final List<Area> AREAS = Arrays.asList(
            StartApi::register,
            ShopApi::register,
            AttendanceApi::register,
            DeviceApi::register,
            VisitApi::register,
            DevelopmentApi::register,
            PersonalApi::register,
            MessageApi::register,
            RemittanceApi::register,
            TaskApi::register,
            PerformanceApi::register,
            ActivityApi::register,
            OrganisationApi::register,
            OnlineOrderApi::register,
            DrawOrderApi::register,
            SigningApi::register,
            ApprovalApi::register
    );

    /** One feature area's endpoints, e.g. {@code AttendanceApi::register}. */
    public interface Area {
        void register(BackendStub stub) throws IOException;
    }

    public static BackendStub start() throws IOException { return start("/backend-seed.json"); }

    public static BackendStub start(String seedResource) throws IOException {
        BackendStub stub = new BackendStub();
        stub.seed(seedResource);
        for (Area area : AREAS) area.register(stub);
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        return stub;
    }

    /** Adds the tables of a seed file on the classpath (rows are appended to tables that exist). */
    public void seed(String resource) throws IOException {
        InputStream in = BackendStub.class.getResourceAsStream(resource);
        if (in == null) throw new IOException("seed not on classpath: " + resource);
        try (Reader r = new InputStreamReader(in, UTF_8)) {
            Map<String, List<Map<String, Object>>> seed =
                    GSON.fromJson(r, new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                for (Map<String, Object> row : e.getValue()) table(e.getKey()).add(new LinkedHashMap<>(row));
            }
        }
    }

    public void stop() { server.stop(0); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public String baseUrl() { return url() + API.substring(1); }

    /** The live rows of a table (created empty if unknown); tests may read and change them. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Uploaded/added files by path (served at url() + path). */
    public Map<String, byte[]> files() { return files; }

    /** The handler registered for a path, or null (for areas that extend another area's endpoint). */
    public Handler handler(String path) { return handlers.get(path); }

    /** Registers (or replaces) the handler of a path relative to /dd_boss/. */
    public void on(String path, Handler handler) { handlers.put(path, handler); }

    private BackendStub() {
        on("login/login", p -> {
            String userid = need(p, "userid"), pwd = need(p, "pwd");
            Map<String, Object> u = first("users", "userid", userid);
            // The app sends the hex MD5 of the password; compare case-insensitively.
            if (u == null || !pwd.equalsIgnoreCase(str(u.get("password")))) throw new Refused("用户名或密码错误");
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            return without(u, "password");
        });
        // Sent with the logged-in user's code (User.str2): true when exactly one user has it.
        on("login/checkOnlyOne", p -> rows("users", "str2", need(p, "code")).size() == 1);
        on("appDeployVersion/queryAppDeployVersionByType", p -> {
            Map<String, Object> v = first("appDeployVersion", "type", need(p, "type"));
            if (v == null) throw new Refused("没有该类型的版本信息: type=" + p.get("type"));
            return v;
        });
        on("appDeployVersion/updAppDeployVersion", p -> {
            Map<String, Object> v = first("appDeployVersion", "id", need(p, "Id"));
            if (v == null) throw new Refused("版本记录不存在: Id=" + p.get("Id"));
            v.put("status", need(p, "status"));
            if (p.containsKey("version")) v.put("version", p.get("version"));
            return null;
        });
        // phoneid is the push registration id; clearing it stops pushes to that user.
        on("message/updateRegisterIdToEmpty", p -> { user(p).put("phoneid", ""); return null; });
        on("message/buildPushObject", p -> {
            Map<String, Object> u = user(p);
            u.put("phoneid", p.get("phoneid"));
            u.put("phoneType", p.get("phoneType"));
            return null;
        });
    }

    // ---- helpers for handlers ----

    /** A required, non-empty parameter, or a refusal naming it. */
    public static String need(Map<String, String> p, String key) throws Refused {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Refused("缺少参数: " + key);
        return v;
    }

    /** The user named by the "userid" parameter, or a refusal. */
    public Map<String, Object> user(Map<String, String> p) throws Refused {
        return user(need(p, "userid"));
    }

    /** The user with this id, or a refusal. */
    public Map<String, Object> user(String userid) throws Refused {
        Map<String, Object> u = first("users", "userid", userid);
        if (u == null) throw new Refused("用户不存在: " + userid);
        return u;
    }

    /** Live rows of a table whose field equals value (compared as text). */
    public List<Map<String, Object>> rows(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) if (str(row.get(field)).equals(str(value))) out.add(row);
        return out;
    }

    public Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> r = rows(table, field, value);
        return r.isEmpty() ? null : r.get(0);
    }

    /** Live rows matching every listed field that has a non-empty parameter of the same name. */
    public List<Map<String, Object>> where(String table, Map<String, String> p, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>(table(table));
        for (String f : fields) {
            String v = p.get(f);
            if (v != null && !v.isEmpty()) out.removeIf(row -> !str(row.get(f)).equals(v));
        }
        return out;
    }

    /** One more than the largest numeric value of the field in the rows (1 for none). */
    public static long nextId(List<Map<String, Object>> rows, String field) {
        long max = 0;
        for (Map<String, Object> r : rows) max = Math.max(max, Long.parseLong(str(r.get(field))));
        return max + 1;
    }

    /** One page of rows by pageIndex (or pageNumber), 1-based, default 1, and pageSize, default 10. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) {
        String idx = p.containsKey("pageIndex") ? p.get("pageIndex") : p.get("pageNumber");
        int page = Math.max(1, idx == null ? 1 : Integer.parseInt(idx));
        int size = Math.max(1, p.get("pageSize") == null ? 10 : Integer.parseInt(p.get("pageSize")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A copy of a row without the given keys (e.g. server-only fields). */
    public static Map<String, Object> without(Map<String, Object> row, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        for (String k : keys) copy.remove(k);
        return copy;
    }

    /** A value as text: null is "", integral numbers have no ".0". */
    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** Stores a file under a fresh path "upload/N_name" and returns that path. */
    public String addFile(String name, byte[] bytes) {
        String path = "upload/" + uploads.incrementAndGet() + "_" + name.replaceAll("(?U)[^\\w.\\-]", "_");
        files.put(path, bytes);
        return path;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(API)) {
            byte[] file = files.get(path.substring(1));
            // Files that seed rows name are shipped beside the seeds, under seed-files/.
            InputStream seeded = file == null ? BackendStub.class.getResourceAsStream("/seed-files" + path) : null;
            if (seeded != null) file = readAll(seeded);
            String type = URLConnection.guessContentTypeFromName(path);
            if (file == null) send(ex, 404, "text/plain;charset=UTF-8", ("no file " + path).getBytes(UTF_8));
            else send(ex, 200, type == null ? "application/octet-stream" : type, file);
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        try {
            Handler h = handlers.get(path.substring(API.length()));
            if (h == null) throw new Refused(404, "未知接口: " + path);
            Map<String, String> params = params(ex);
            Object data;
            synchronized (this) { data = h.handle(params); }
            reply.put("code", 0);
            reply.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())); // server time, read by the punch screen
            if (data instanceof Envelope) {
                reply.put("data", ((Envelope) data).data);
                reply.put("totaldata", ((Envelope) data).totaldata);
                if (((Envelope) data).message != null) reply.put("message", ((Envelope) data).message);
            } else reply.put("data", data);
        } catch (Refused r) {
            reply.put("code", r.code);
            reply.put("message", r.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.put("code", 500);
            reply.put("message", String.valueOf(e));
        }
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else parseForm(new String(body, UTF_8), p);
        return p;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = stream) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Text parts become parameters; file parts are stored and their parameter is the stored path. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
        String all = new String(body, ISO_8859_1); // one char per byte, so parts can be cut as text
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = new String(part.substring(0, sep).getBytes(ISO_8859_1), UTF_8);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(ISO_8859_1);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            String value = file == null ? new String(bytes, UTF_8) : addFile(file, bytes);
            p.merge(name, value, (a, b) -> a + "," + b); // repeated parts are joined with commas
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
