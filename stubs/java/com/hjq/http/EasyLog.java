/** Stand-in for hjq EasyHttp's EasyLog (not served by Maven Central): logs when the HTTP config enables logging. */
package com.hjq.http;

import android.util.Log;

import com.hjq.http.EasyConfig;

public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    public static void print(String message) {
        if (EasyConfig.isLogOn()) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
