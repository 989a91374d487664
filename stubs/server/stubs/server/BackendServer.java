package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's API server (test side), on the JDK's HTTP server, loopback only. Keeps a
 * route table (method + path pattern with {name} segments -> handler), a {@link Store} with all
 * data, and a log of the requests it answered. Every request's query, form, JSON or multipart body
 * becomes one parameter map ({@link Req}); a handler's return value is sent as
 * {"code":0,"message":"","data":<value>} (HTTP 200), an {@link ApiError} as its HTTP status with
 * {"code":<app code>,"message":<text>}, an unknown route as 404 / 404000, any other exception as
 * 500 / 500000. Uploaded files are served at GET files/{name}. The endpoints are grouped by area
 * and registered in {@link Routes}.
 */
public final class BackendServer {

    /** A route handler: returns the reply data (or a {@link Page} / {@link Reply}), or throws ApiError. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One answered request, as tests read it from {@link #requests()}. */
    public static final class LoggedRequest {
        public final String method;
        public final String path;
        public final Map<String, Object> params;
        public final Map<String, List<String>> headers;
        public final int status;

        LoggedRequest(String method, String path, Map<String, Object> params, Map<String, List<String>> headers, int status) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.headers = Collections.unmodifiableMap(headers);
            this.status = status;
        }

        /** First value of a header (any case), or null. */
        public String header(String name) {
            List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        @Override
        public String toString() {
            return method + " /" + path + " " + params + " -> " + status;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;

        Route(String method, String pattern) {
            this.method = method;
            this.segments = split(pattern);
        }

        /** The {name} values when the path fits, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    values.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return null;
                }
            }
            return values;
        }

        String key() {
            return method + " " + String.join("/", segments);
        }
    }

    /** The Gson the server writes replies with (nulls kept, no HTML escaping). */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Route> routeKeys = new LinkedHashMap<>();
    private final Map<Route, Handler> routes = new LinkedHashMap<>();
    private final List<LoggedRequest> log = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    /** A server over a store filled from the seed file, with every endpoint group registered. */
    public BackendServer() {
        this(Store.seeded());
    }

    /** A server over the given store, with every endpoint group registered. */
    public BackendServer(Store store) {
        this.store = store;
        get("files/{name}", BackendServer::serveFile);
        Routes.registerAll(this);
    }

    public Store store() {
        return store;
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts listening on the loopback address; port 0 takes any free port. Returns this. */
    public synchronized BackendServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        store.setBaseUrl(baseUrl());
        return this;
    }

    /** Stops listening and ends the worker threads. */
    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http = null;
        executor = null;
    }

    public synchronized int port() {
        if (http == null) throw new IllegalStateException("not started");
        return http.getAddress().getPort();
    }

    /** "http://<loopback address>:<port>/", the base URL to give the app's HTTP client. */
    public synchronized String baseUrl() {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        if (host.contains(":")) host = "[" + host + "]";
        return "http://" + host + ":" + port() + "/";
    }

    // ---------------------------------------------------------------- routes

    /**
     * Adds a route (or replaces the one with the same method and pattern). method: GET, POST, PUT,
     * DELETE, or "*" for any; pattern like "core/v1/users/{id}/followed_tags" (leading slash optional).
     */
    public synchronized BackendServer route(String method, String pattern, Handler handler) {
        Route route = new Route(method.toUpperCase(Locale.ROOT), pattern);
        Route old = routeKeys.put(route.key(), route);
        if (old != null) routes.remove(old);
        routes.put(route, handler);
        return this;
    }

    public BackendServer get(String pattern, Handler handler) {
        return route("GET", pattern, handler);
    }

    public BackendServer post(String pattern, Handler handler) {
        return route("POST", pattern, handler);
    }

    public BackendServer put(String pattern, Handler handler) {
        return route("PUT", pattern, handler);
    }

    public BackendServer delete(String pattern, Handler handler) {
        return route("DELETE", pattern, handler);
    }

    /** A route answering every method. */
    public BackendServer any(String pattern, Handler handler) {
        return route("*", pattern, handler);
    }

    // ---------------------------------------------------------------- request log

    /** Every request answered so far, oldest first. */
    public List<LoggedRequest> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The requests answered for one method and path (path without leading slash). */
    public List<LoggedRequest> requests(String method, String path) {
        List<LoggedRequest> out = new ArrayList<>();
        String clean = String.join("/", split(path));
        for (LoggedRequest r : requests()) {
            if (r.method.equalsIgnoreCase(method) && r.path.equals(clean)) out.add(r);
        }
        return out;
    }

    /** The last request answered, or null. */
    public LoggedRequest lastRequest() {
        synchronized (log) {
            return log.isEmpty() ? null : log.get(log.size() - 1);
        }
    }

    public void clearRequests() {
        synchronized (log) {
            log.clear();
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = String.join("/", split(ex.getRequestURI().getRawPath()));
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(Locale.ROOT), new ArrayList<>(h.getValue()));
        }
        Map<String, Object> params = new LinkedHashMap<>();
        int status;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            byte[] body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String bodyType = headers.containsKey("content-type") ? headers.get("content-type").get(0) : "";
            parseBody(bodyType, body, params);

            Handler handler = null;
            Map<String, String> pathParams = null;
            String[] segments = split(path);
            synchronized (this) {
                for (Map.Entry<Route, Handler> r : routes.entrySet()) {
                    Route route = r.getKey();
                    if (!route.method.equals(method) && !route.method.equals("*")) continue;
                    Map<String, String> found = route.match(segments);
                    if (found != null) {
                        handler = r.getValue();
                        pathParams = found;
                        break;
                    }
                }
            }
            if (handler == null) throw new ApiError(404, 404000, "接口不存在: " + method + " /" + path);
            params.putAll(pathParams);
            Req req = new Req(method, path, headers, params, pathParams, body, store, this);
            Object result;
            synchronized (store) {
                result = handler.handle(req);
            }
            Reply reply = result instanceof Reply ? (Reply) result
                    : result instanceof Page ? ((Page<?>) result).reply()
                    : Reply.ok(result);
            status = reply.status;
            reply.headers.forEach((name, value) -> ex.getResponseHeaders().set(name, value));
            if (reply.bytes != null) {
                out = reply.bytes;
                contentType = reply.contentType;
            } else {
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", 0);
                envelope.put("message", reply.message);
                envelope.put("data", reply.data);
                envelope.putAll(reply.extra);
                out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.httpStatus;
            out = errorBody(e.appCode, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = errorBody(500000, "服务器错误: " + e);
        }
        synchronized (log) {
            log.add(new LoggedRequest(method, path, new LinkedHashMap<>(params), headers, status));
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] errorBody(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static Object serveFile(Req req) {
        Store.StoredFile file = req.store().file(req.pathParam("name"));
        if (file == null) throw ApiError.notFound("文件不存在");
        return Reply.bytes(200, file.contentType, file.bytes);
    }

    // ---------------------------------------------------------------- parsing

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(decode(s, false));
        }
        return out.toArray(new String[0]);
    }

    private static String decode(String s, boolean form) {
        return URLDecoder.decode(form ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    /** a=1&b=2&b=3 into the map (a repeated key becomes a list). */
    private static void parseQuery(String raw, Map<String, Object> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            add(params, key, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static void add(Map<String, Object> params, String key, Object value) {
        Object old = params.get(key);
        if (old == null) {
            params.put(key, value);
        } else if (old instanceof List) {
            ((List<Object>) old).add(value);
        } else {
            List<Object> list = new ArrayList<>();
            list.add(old);
            list.add(value);
            params.put(key, list);
        }
    }

    @SuppressWarnings("unchecked")
    private static void parseBody(String contentType, byte[] body, Map<String, Object> params) {
        if (body.length == 0) return;
        String type = contentType.toLowerCase(Locale.ROOT);
        String text = type.startsWith("multipart/") ? "" : new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(text, params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(contentType, body, params);
        } else if (type.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            JsonElement json;
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw ApiError.badRequest("JSON 格式错误: " + e.getMessage());
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, Object> e : ((Map<String, Object>) plain(json)).entrySet()) {
                    if (e.getValue() != null) params.put(e.getKey(), e.getValue());
                }
            } else if (!json.isJsonNull()) {
                params.put("body", plain(json));
            }
        }
    }

    /** A JSON value as plain Java: objects -> Map, arrays -> List, numbers -> Long/Double, others as is. */
    static Object plain(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) map.put(e.getKey(), plain(e.getValue()));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(plain(e));
            return list;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            Long whole = Store.longOrNull(s);
            return whole != null ? (Object) whole : (Object) p.getAsDouble();
        }
        return p.getAsString();
    }

    /** multipart/form-data: text parts as String, file parts as Req.Upload. */
    private static void parseMultipart(String contentType, byte[] body, Map<String, Object> params) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw ApiError.badRequest("multipart 缺少 boundary");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            addPart(body, start, end, params);
            pos = next;
        }
    }

    private static void addPart(byte[] body, int start, int end, Map<String, Object> params) {
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, crlf2, start);
        int contentStart = headerEnd + 4;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            contentStart = headerEnd + 2;
            if (headerEnd < 0 || headerEnd > end) return;
        }
        String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String partType = null;
        for (String line : headerText.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                partType = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        if (fileName != null) {
            add(params, name, new Req.Upload(name, fileName, partType, content));
        } else {
            add(params, name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String header, String key) {
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- run alone

    /** Runs the server alone: java -cp ... stubs.server.BackendServer [port] (default: any free port). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[backend] listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
