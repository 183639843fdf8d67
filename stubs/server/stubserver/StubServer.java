package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in backend for the app (not part of the app; a test source root). JDK HttpServer on loopback, an ephemeral
 * port, answering the app's paths with the envelope {code, msg, data} (success: code 0, msg "success").
 * The content an administrator would enter comes from seed.json beside it; what users post is kept in memory,
 * one store per resource group (the Routes classes). No SMS is sent: the code issued is kept and printed.
 */
public class StubServer {
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: method, path without the leading slash, query and form fields, body, the token's user. */
    public static class Req {
        public String method, path, pathParam, body = "", token = "";
        public final Map<String, String> q = new HashMap<>();
        public JsonObject user;
        public byte[] file;
        public String fileName;

        public String q(String name) {
            String v = q.get(name);
            return v == null ? "" : v;
        }

        public int qi(String name, int def) {
            try {
                return (int) Double.parseDouble(q(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonElement json() {
            return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        public String uid() {
            return user == null ? "" : user.get("uid").getAsString();
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject seed;
    /** The access log: each request's method and address (path and query), as a web server writes it. */
    public final List<String> accessLog = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public final AccountRoutes accounts;
    public final TesterRoutes testers;
    public final OrderRoutes orders;
    public final RecordRoutes records;
    public final ContentRoutes content;
    public final SocialRoutes social;
    /** Uploaded files: name → bytes, served back at files/<name>. */
    final Map<String, byte[]> files = new HashMap<>();

    public StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        accounts = new AccountRoutes(this);
        testers = new TesterRoutes(this);
        orders = new OrderRoutes(this);
        records = new RecordRoutes(this);
        content = new ContentRoutes(this);
        social = new SocialRoutes(this);
        route("POST app/oss/v1.0/upload", r -> {
            String name = nextId() + "-" + (r.fileName == null ? "file" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
            files.put(name, r.file == null ? new byte[0] : r.file);
            String url = url() + "files/" + name;
            Map<String, Object> m = envelope(0, "success", url);
            m.put("filename", url);
            m.put("url", url);
            return m;
        });
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a handler for "METHOD path"; a path ending in "/{}" takes its last segment as pathParam. */
    public void route(String key, Handler h) {
        routes.put(key, h);
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The backend's date-time format, as the app reads it. */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static String now() {
        return LocalDateTime.now().format(DATE);
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(0, "success", data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** A page object {total, list}. */
    public static Map<String, Object> page(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", list.size());
        m.put("list", list);
        return m;
    }

    public JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }

    public static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object answer;
        try {
            r.method = ex.getRequestMethod();
            accessLog.add(r.method + " " + ex.getRequestURI());
            r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (r.path.startsWith("files/") && files.containsKey(r.path.substring(6))) {
                send(ex, 200, files.get(r.path.substring(6)), "application/octet-stream");
                return;
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.q);
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), r);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8), r.q);
            } else {
                r.body = new String(raw, StandardCharsets.UTF_8);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            r.token = token != null && !token.isEmpty() ? token : r.q("token");
            r.user = accounts.byToken(r.token);
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null && r.path.contains("/")) {
                h = routes.get(r.method + " " + r.path.substring(0, r.path.lastIndexOf('/')) + "/{}");
                r.pathParam = r.path.substring(r.path.lastIndexOf('/') + 1);
            }
            answer = h == null ? fail(404, "no such path: " + r.method + " " + r.path) : h.handle(r);
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail(500, String.valueOf(e));
        }
        String text = answer instanceof String ? (String) answer : gson.toJson(answer);
        send(ex, 200, text.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Reads the text fields into r.q and the (first) file part into r.file / r.fileName. */
    private static void parseMultipart(byte[] raw, String boundary, Req r) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                r.fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                r.file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                r.q.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the server alone, for trying the app against it: prints its URL. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer().start();
        System.out.println("stand-in backend at " + s.url());
    }
}
