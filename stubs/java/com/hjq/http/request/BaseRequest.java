/** Stand-in for hjq EasyHttp (not served by Maven Central): builds a request from an api object and sends it with OkHttp. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyLog;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.ListenerDispatch;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.ResponseClass;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.HttpCallback;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<T extends BaseRequest<?>> {

    static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private IRequestApi api;
    private Type responseType;

    protected BaseRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** HTTP method name. */
    protected abstract String getMethod();

    /** Body of the request; null sends the parameters as the query string. */
    protected RequestBody createBody(HttpParams params, BodyType type) {
        return null;
    }

    /** Lets a subclass add parameters after the api fields were read. */
    protected void addParams(HttpParams params) {
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T api(IRequestApi api) {
        this.api = api;
        return self();
    }

    /** The type the result is parsed into; by default the listener's type argument. */
    public T responseType(Type type) {
        this.responseType = type;
        return self();
    }

    /** Sends the request; the listener is called on the main thread unless the owner is destroyed by then. */
    @SuppressWarnings("rawtypes")
    public void request(OnHttpListener<?> listener) {
        if (listener instanceof HttpCallback) {
            ((HttpCallback<?>) listener).attachApi(api);
        }
        final OnHttpListener target = listener;
        final EasyConfig config = EasyConfig.getInstance();
        final Type type = responseType != null ? responseType : typeArgument(listener, OnHttpListener.class);
        final Call call;
        try {
            call = config.getClient().newCall(buildRequest(config));
        } catch (Exception e) {
            final Exception error = requestFail(config, e);
            MAIN.post(() -> {
                if (isAlive()) {
                    ListenerDispatch.fail(target, error, api);
                    ListenerDispatch.end(target, null, api);
                }
            });
            return;
        }
        runOnMain(() -> {
            if (isAlive()) {
                ListenerDispatch.start(target, call, api);
            }
        });
        config.getClient().dispatcher().executorService().execute(() -> {
            Object result = null;
            Exception error = null;
            try {
                result = send(config, call, type);
            } catch (Exception e) {
                error = requestFail(config, e);
            }
            final Object finalResult = result;
            final Exception finalError = error;
            MAIN.post(() -> {
                // A destroyed owner only makes this stub drop the finished call's result, whereas
                // EasyHttp cancels an owner's calls when it is destroyed.
                if (!isAlive()) {
                    EasyLog.print("owner destroyed, result of " + describe() + " dropped");
                    return;
                }
                if (finalError == null) {
                    ListenerDispatch.succeed(target, finalResult, api);
                } else {
                    ListenerDispatch.fail(target, finalError, api);
                }
                ListenerDispatch.end(target, call, api);
            });
        });
    }

    /** Sends the request on the calling thread and returns the result. */
    @SuppressWarnings("unchecked")
    public <R> R execute(ResponseClass<R> responseClass) throws Exception {
        EasyConfig config = EasyConfig.getInstance();
        Type type = responseType != null ? responseType : typeArgument(responseClass, ResponseClass.class);
        try {
            Call call = config.getClient().newCall(buildRequest(config));
            return (R) send(config, call, type);
        } catch (Exception e) {
            throw requestFail(config, e);
        }
    }

    private boolean isAlive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    private String describe() {
        return getMethod() + " " + (api == null ? "null" : api.getClass().getSimpleName());
    }

    private Object send(EasyConfig config, Call call, Type type) throws Exception {
        Call current = call;
        int retries = 0;
        while (true) {
            Response response;
            try {
                response = current.execute();
            } catch (IOException e) {
                // This stub retries every IOException while the count allows, whereas EasyHttp
                // retries only socket timeouts.
                if (current.isCanceled() || retries >= config.getRetryCount()) {
                    throw e;
                }
                retries++;
                EasyLog.print("retry " + retries + " of " + describe() + ": " + e);
                current = current.clone();
                continue;
            }
            EasyLog.print(response.code() + " " + response.request().url());
            Object result = null;
            try {
                IRequestHandler handler = config.getHandler();
                result = handler != null
                        ? handler.requestSucceed(owner, api, response, type)
                        : parse(response, type);
                return result;
            } finally {
                if (result != response) {
                    response.close();
                }
            }
        }
    }

    private Exception requestFail(EasyConfig config, Exception e) {
        EasyLog.print(describe() + " failed: " + e);
        IRequestHandler handler = config.getHandler();
        if (handler == null) {
            return e;
        }
        Exception mapped = handler.requestFail(owner, api, e);
        return mapped != null ? mapped : e;
    }

    /** Used when no IRequestHandler is set: error statuses fail, the body is read as the wanted type. */
    private static Object parse(Response response, Type type) throws Exception {
        if (type == Response.class) {
            return response;
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new ResponseException(text, response);
        }
        if (type == String.class) {
            return text;
        }
        if (type == Void.class) {
            return null;
        }
        return GSON.fromJson(text, type);
    }

    private Request buildRequest(EasyConfig config) {
        if (api == null) {
            throw new IllegalArgumentException("The request api is null");
        }
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        readFields(api, params, headers);
        addParams(params);
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(api, params, headers);
        }

        String path = api.getApi();
        IRequestServer server = api instanceof IRequestServer ? (IRequestServer) api : config.getServer();
        String url = path.startsWith("http://") || path.startsWith("https://") ? path : server.getHost() + path;
        BodyType bodyType = api instanceof IRequestType ? ((IRequestType) api).getType() : server.getType();
        if (bodyType == null) {
            bodyType = BodyType.FORM;
        }

        Request.Builder builder = new Request.Builder();
        for (String name : headers.getNames()) {
            builder.addHeader(name, headers.get(name));
        }
        RequestBody body = createBody(params, bodyType);
        if (body == null) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (String key : params.getKeys()) {
                urlBuilder.addQueryParameter(key, stringValue(params.get(key)));
            }
            builder.url(urlBuilder.build()).method(getMethod(), null);
        } else {
            builder.url(url).method(getMethod(), body);
        }
        Request request = builder.build();
        EasyLog.print(getMethod() + " " + request.url() + " " + params.getParams());
        return request;
    }

    /** Non-static, non-transient fields of the api and its superclasses; a subclass field wins over a hidden one. */
    private static void readFields(IRequestApi api, HttpParams params, HttpHeaders headers) {
        Set<String> fieldHeaders = new HashSet<>();
        for (Class<?> clazz = api.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null) {
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                String key = rename != null ? rename.value() : field.getName();
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    if (fieldHeaders.add(key)) {
                        headers.put(key, stringValue(value));
                    }
                } else if (!params.contains(key)) {
                    params.put(key, value);
                }
            }
        }
    }

    static String stringValue(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return GSON.toJson(value);
    }

    /** The type argument that {@code target}'s first type parameter gets in the class of {@code object}. */
    static Type typeArgument(Object object, Class<?> target) {
        if (object == null) {
            return Object.class;
        }
        Type type = find(object.getClass(), target, new HashMap<>());
        if (type instanceof Class || type instanceof ParameterizedType || type instanceof GenericArrayType) {
            return type;
        }
        return Object.class;
    }

    private static Type find(Type type, Class<?> target, Map<TypeVariable<?>, Type> outer) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = raw.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length && i < arguments.length; i++) {
                Type argument = arguments[i];
                if (argument instanceof TypeVariable && outer.containsKey(argument)) {
                    argument = outer.get(argument);
                }
                bindings.put(variables[i], argument);
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
        } else {
            return null;
        }
        if (raw == target) {
            TypeVariable<?>[] variables = raw.getTypeParameters();
            return variables.length == 0 ? null : bindings.get(variables[0]);
        }
        List<Type> supertypes = new ArrayList<>();
        for (Type supertype : raw.getGenericInterfaces()) {
            supertypes.add(supertype);
        }
        if (raw.getGenericSuperclass() != null) {
            supertypes.add(raw.getGenericSuperclass());
        }
        for (Type supertype : supertypes) {
            Type found = find(supertype, target, bindings);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
