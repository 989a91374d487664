package app.core.callback;

import android.content.Context;

import com.hjq.http.listener.OnHttpListener;

import app.error.RequestErrors;

/**
 * A request listener bound to a screen's context: a failure goes through the app's request error
 * handling (its message, or sign-out on an expired session); subclasses handle the result.
 */
public abstract class BaseResponseCallback<T> implements OnHttpListener<T> {

    private final Context context;

    public BaseResponseCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onFail(Exception e) {
        RequestErrors.handle(context, e);
    }
}
