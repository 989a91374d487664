/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): delivers results and events on the Android main thread, as the real SDK does. */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

final class IMMain {
    interface ValueOp<T> {
        T run(String loginUser) throws IMException;
    }

    interface VoidOp {
        void run(String loginUser) throws IMException;
    }

    private IMMain() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs op as the logged-in user and reports its value or its error to callback. */
    static <T> void call(V2TIMValueCallback<T> callback, ValueOp<T> op) {
        try {
            T value = op.run(V2TIMManager.getInstance().requireLogin());
            if (callback != null) post(() -> callback.onSuccess(value));
        } catch (IMException e) {
            fail(callback, e);
        }
    }

    static void call(V2TIMCallback callback, VoidOp op) {
        try {
            op.run(V2TIMManager.getInstance().requireLogin());
            if (callback != null) post(callback::onSuccess);
        } catch (IMException e) {
            fail(callback, e);
        }
    }

    static void fail(V2TIMValueCallback<?> callback, IMException e) {
        V2TIMManager.getInstance().log(V2TIMSDKConfig.V2TIM_LOG_WARN, e.code + " " + e.getMessage());
        if (callback != null) post(() -> callback.onError(e.code, e.getMessage()));
    }

    static void fail(V2TIMCallback callback, IMException e) {
        V2TIMManager.getInstance().log(V2TIMSDKConfig.V2TIM_LOG_WARN, e.code + " " + e.getMessage());
        if (callback != null) post(() -> callback.onError(e.code, e.getMessage()));
    }
}
