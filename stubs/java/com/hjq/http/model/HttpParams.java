/** Stand-in for hjq EasyHttp (not served by Maven Central): the parameters of one request, in insertion order. */
package com.hjq.http.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HttpParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public Object get(String key) {
        return params.get(key);
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public Set<String> getKeys() {
        return params.keySet();
    }

    /** True when a value is a file, which forces a multipart body. */
    public boolean isMultipart() {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
