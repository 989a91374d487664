package app.error;

import android.content.Context;

import com.hjq.toast.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

/**
 * Hands a failed request to the app's error handling ({@code handleRequestError} in
 * ErrorHandler.kt: the server's error message, sign-out on an expired session). ErrorHandler.kt
 * opens the login screen, which is itself built on the base activity that calls this, so the
 * handler is looked up by name; until it is part of the build, the error's message is shown.
 */
public final class RequestErrors {

    private static final String HANDLER_CLASS = "app.error.ErrorHandlerKt";

    private static Method handler;
    private static boolean looked;

    private RequestErrors() {
    }

    public static void handle(Context context, Exception e) {
        if (e == null) {
            return;
        }
        Method method = handler();
        if (method != null) {
            Function1<Object, Object> callback = bean -> bean;
            try {
                method.invoke(null, context, e, callback);
                return;
            } catch (IllegalAccessException ignored) {
                // falls back to the plain message below
            } catch (InvocationTargetException ite) {
                Throwable cause = ite.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
            }
        }
        ToastUtils.show(e.getMessage());
    }

    private static synchronized Method handler() {
        if (!looked) {
            looked = true;
            try {
                handler = Class.forName(HANDLER_CLASS)
                        .getMethod("handleRequestError", Context.class, Exception.class, Function1.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                handler = null;
            }
        }
        return handler;
    }
}
