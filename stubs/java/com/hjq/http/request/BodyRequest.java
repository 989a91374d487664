/** Stand-in for hjq EasyHttp (not served by Maven Central): a request whose parameters go in a form, JSON or multipart body. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T extends BodyRequest<?>> extends BaseRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Map<String, ?> json;

    protected BodyRequest(LifecycleOwner owner) {
        super(owner);
    }

    /** Adds these entries to the api's parameters and sends them all as a JSON body. */
    @SuppressWarnings("unchecked")
    public T json(Map<String, ?> map) {
        this.json = map == null ? null : new LinkedHashMap<>(map);
        return (T) this;
    }

    @Override
    protected void addParams(HttpParams params) {
        if (json != null) {
            for (Map.Entry<String, ?> entry : json.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    protected RequestBody createBody(HttpParams params, BodyType type) {
        // Only single File values become file parts in this stub, whereas EasyHttp also uploads a
        // list of files as parts.
        if (params.isMultipart()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.getKeys()) {
                Object value = params.get(key);
                if (value instanceof File) {
                    File file = (File) value;
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(mime != null ? mime : "application/octet-stream");
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
                } else {
                    builder.addFormDataPart(key, stringValue(value));
                }
            }
            return builder.build();
        }
        if (json != null || type == BodyType.JSON) {
            return RequestBody.create(JSON, GSON.toJson(params.getParams()));
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.getKeys()) {
            builder.add(key, stringValue(params.get(key)));
        }
        return builder.build();
    }
}
