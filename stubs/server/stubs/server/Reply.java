package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server (test side): a reply a handler builds when a bare return value
 * is not enough: a success with a message or extra top-level fields beside "data" (the envelope
 * stays {"code":0,"message":...,"data":...}), or raw bytes (a served file). A handler that returns
 * anything else gets {"code":0,"message":"","data":<it>}; a {@link Page} adds "total" and "offset".
 */
public final class Reply {
    final int status;
    final String contentType;
    final byte[] bytes;
    final Object data;
    String message = "";
    final Map<String, Object> extra = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] bytes, Object data) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
        this.data = data;
    }

    /** Success envelope around data. */
    public static Reply ok(Object data) {
        return new Reply(200, null, null, data);
    }

    /** Raw bytes with a content type and HTTP status, no envelope. */
    public static Reply bytes(int status, String contentType, byte[] bytes) {
        return new Reply(status, contentType, bytes, null);
    }

    /** Raw text with a content type, HTTP 200, no envelope. */
    public static Reply text(String contentType, String text) {
        return bytes(200, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sets the envelope's "message". */
    public Reply message(String message) {
        this.message = message == null ? "" : message;
        return this;
    }

    /** Adds an HTTP response header (e.g. a sign-in's x-cookie-id and x-fingerprint-id). */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Adds a top-level envelope field beside code/message/data (e.g. "total"). */
    public Reply put(String key, Object value) {
        extra.put(key, value);
        return this;
    }
}
