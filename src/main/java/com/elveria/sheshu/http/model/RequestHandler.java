package com.elveria.sheshu.http.model;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.elveria.sheshu.R;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.ResponseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import app.session.UserSession;
import app.util.JsonUtils;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the server's replies into results. A status outside 2xx fails with a
 * {@link ResponseException} whose message is the reply body (the error JSON, read as ErrMsgBean by
 * the error handler); a 2xx body is read with Gson into the type the caller asked for. Session
 * headers the server sends (x-cookie-id, x-fingerprint-id, on sign-in) are kept in the session.
 */
public class RequestHandler implements IRequestHandler {

    public static final String HEADER_COOKIE_ID = "x-cookie-id";
    public static final String HEADER_FINGERPRINT_ID = "x-fingerprint-id";

    private final Application application;

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type)
            throws Exception {
        if (type == Response.class) {
            return response;
        }
        keepSessionHeaders(response);
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new ResponseException(text, response);
        }
        if (type == String.class) {
            return text;
        }
        if (type == Void.class || type == void.class) {
            return null;
        }
        try {
            return parse(text, type);
        } catch (JsonParseException | IllegalStateException e) {
            throw new HttpException(application.getString(R.string.http_data_explain_error));
        }
    }

    /**
     * Every reply is the envelope {code, message, data, total, offset}. A result class that binds
     * HttpData's T, or a plain HttpData without fields of its own, is read from the whole envelope; any
     * other class (a plain bean, or a raw HttpData subclass with fields of its own) is read from data.
     */
    static Object parse(String text, Type type) {
        com.google.gson.Gson gson = JsonUtils.getGson();
        Class<?> raw = com.google.gson.reflect.TypeToken.get(type).getRawType();
        if (HttpData.class.isAssignableFrom(raw) && (bindsData(raw) || !hasOwnFields(raw))) {
            return gson.fromJson(text, type);
        }
        com.google.gson.JsonObject envelope = gson.fromJson(text, com.google.gson.JsonObject.class);
        Object result = gson.fromJson(envelope == null ? null : envelope.get("data"), type);
        if (result instanceof HttpData && envelope != null) {
            HttpData<?> reply = (HttpData<?>) result;
            reply.setCode(envelope.has("code") ? envelope.get("code").getAsInt() : 0);
            if (envelope.has("message") && !envelope.get("message").isJsonNull()) {
                reply.setMessage(envelope.get("message").getAsString());
            }
        }
        return result;
    }

    private static boolean bindsData(Class<?> raw) {
        for (Class<?> c = raw; c != null && c != HttpData.class; c = c.getSuperclass()) {
            if (c.getSuperclass() == HttpData.class) {
                return c.getGenericSuperclass() instanceof java.lang.reflect.ParameterizedType;
            }
        }
        return false;
    }

    private static boolean hasOwnFields(Class<?> raw) {
        for (Class<?> c = raw; c != null && c != HttpData.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof HttpException) {
            return e;
        }
        if (e instanceof SocketTimeoutException) {
            return new HttpException(application.getString(R.string.http_server_out_time));
        }
        if (e instanceof IOException) {
            return new HttpException(application.getString(
                    isNetworkAvailable() ? R.string.http_server_error : R.string.http_network_error));
        }
        return e;
    }

    private void keepSessionHeaders(Response response) {
        String cookieId = response.header(HEADER_COOKIE_ID);
        if (cookieId != null && !cookieId.isEmpty()) {
            UserSession.setCookieId(cookieId);
        }
        String fingerprintId = response.header(HEADER_FINGERPRINT_ID);
        if (fingerprintId != null && !fingerprintId.isEmpty()) {
            UserSession.setFingerprintId(fingerprintId);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
