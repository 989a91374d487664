package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's API server (test side): one incoming request as a route handler sees it.
 * Query string, form / JSON / multipart body and the route's {name} path segments are merged into
 * one parameter map (path segments win over body, body over query); values are String, List (a
 * repeated key or a JSON array), Map (a JSON object) or {@link Upload} (a multipart file part).
 * Headers are read case-insensitively. The current user comes from the x-cookie-id header.
 */
public final class Req {
    /** One file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return "Upload(" + fileName + ", " + contentType + ", " + bytes.length + " bytes)";
        }
    }

    private final String method;
    private final String path;
    private final Map<String, List<String>> headers;
    private final Map<String, Object> params;
    private final Map<String, String> pathParams;
    private final byte[] body;
    private final Store store;
    private final BackendServer server;

    Req(String method, String path, Map<String, List<String>> headers, Map<String, Object> params,
        Map<String, String> pathParams, byte[] body, Store store, BackendServer server) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.params = params;
        this.pathParams = pathParams;
        this.body = body;
        this.store = store;
        this.server = server;
    }

    public String method() {
        return method;
    }

    /** The request path without leading slash and query, e.g. "core/v1/users/3/followed_tags". */
    public String path() {
        return path;
    }

    public Store store() {
        return store;
    }

    public BackendServer server() {
        return server;
    }

    // ---------------------------------------------------------------- headers

    /** First value of a header (any case), or null. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** All headers, names in lower case. */
    public Map<String, List<String>> headers() {
        return Collections.unmodifiableMap(headers);
    }

    /** The x-city-id header as a number, or null when absent or not a number. */
    public Long cityId() {
        return Store.longOrNull(header("x-city-id"));
    }

    // ---------------------------------------------------------------- current user

    /** The logged-in user's id; ApiError 401 without x-cookie-id, 403013 for an unknown session. */
    public long userId() {
        return store.currentUserId(this);
    }

    /** The logged-in user's row (see {@link #userId()} for the errors). */
    public Map<String, Object> user() {
        return store.require(Store.USERS, userId());
    }

    /** The logged-in user's id, or null when the request carries no valid session. */
    public Long optionalUserId() {
        return store.optionalUserId(this);
    }

    // ---------------------------------------------------------------- parameters

    /** The merged parameter map (query + body + path segments). */
    public Map<String, Object> params() {
        return Collections.unmodifiableMap(params);
    }

    /** A {name} segment of the route pattern, URL-decoded. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** True when the parameter is present and not blank. */
    public boolean has(String name) {
        String s = str(name);
        return s != null && !s.trim().isEmpty();
    }

    /** The parameter as text (the first one of a list), or null. */
    public String str(String name) {
        Object v = params.get(name);
        if (v instanceof List) {
            List<?> list = (List<?>) v;
            v = list.isEmpty() ? null : list.get(0);
        }
        if (v == null || v instanceof Upload) return null;
        return Store.text(v);
    }

    public String str(String name, String fallback) {
        String s = str(name);
        return s == null ? fallback : s;
    }

    /** The parameter as non-blank text; ApiError 400 when missing. */
    public String required(String name) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) throw ApiError.badRequest("缺少参数 " + name);
        return s;
    }

    /** The parameter as int; the fallback when missing or blank; ApiError 400 when not a number. */
    public int integer(String name, int fallback) {
        return (int) lng(name, fallback);
    }

    /** The parameter as long; ApiError 400 when missing or not a number. */
    public long lng(String name) {
        String s = required(name);
        Long v = Store.longOrNull(s);
        if (v == null) throw ApiError.badRequest("参数 " + name + " 不是数字: " + s);
        return v;
    }

    /** The parameter as long; the fallback when missing or blank; ApiError 400 when not a number. */
    public long lng(String name, long fallback) {
        return has(name) ? lng(name) : fallback;
    }

    /** The parameter as boolean ("true"/"1"/"yes" are true); the fallback when missing. */
    public boolean bool(String name, boolean fallback) {
        return has(name) ? Store.truthy(str(name)) : fallback;
    }

    /**
     * The parameter as a list: a repeated key, a JSON array (in a JSON body or as a form value
     * holding "[...]") or a single value; empty when missing.
     */
    public List<Object> list(String name) {
        Object v = params.get(name);
        if (v == null) v = params.get(name + "[]");
        if (v == null) return new ArrayList<>();
        if (v instanceof List) return new ArrayList<>((List<?>) v);
        if (v instanceof String && ((String) v).trim().startsWith("[")) {
            try {
                Object parsed = BackendServer.plain(JsonParser.parseString((String) v));
                if (parsed instanceof List) return new ArrayList<>((List<?>) parsed);
            } catch (RuntimeException ignored) {
                // not JSON: taken as one value below
            }
        }
        List<Object> one = new ArrayList<>();
        one.add(v);
        return one;
    }

    /** The first file part sent under this field, or null. */
    public Upload file(String name) {
        List<Upload> all = files(name);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every file part sent under this field. */
    public List<Upload> files(String name) {
        List<Upload> out = new ArrayList<>();
        for (Object o : list(name)) {
            if (o instanceof Upload) out.add((Upload) o);
        }
        return out;
    }

    /** Every file part of the request, whatever its field name. */
    public List<Upload> allFiles() {
        List<Upload> out = new ArrayList<>();
        for (String key : params.keySet()) {
            for (Upload u : files(key)) out.add(u);
        }
        return out;
    }

    // ---------------------------------------------------------------- body

    /** The raw body bytes (empty for none). */
    public byte[] body() {
        return body.clone();
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON, or null when it is not JSON. */
    public JsonElement json() {
        try {
            return body.length == 0 ? null : JsonParser.parseString(bodyText());
        } catch (RuntimeException e) {
            return null;
        }
    }

    Map<String, Object> paramsCopy() {
        return new LinkedHashMap<>(params);
    }

    @Override
    public String toString() {
        return method + " /" + path + " " + params;
    }
}
