package com.app.core.helper;

import android.app.Application;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import timber.log.Timber;

/**
 * Process-wide helpers set up at start (AppApplication.initLibraries, before the privacy gate):
 * {@link #init} hands the Application to AndroidUtilCode, whose helpers (SPUtils, AppUtils ...)
 * the app uses everywhere, e.g. RequestInterceptor reads the app through Utils.getApp();
 * {@link #start} then logs what started.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static void init(Application application) {
        Utils.init(application);
    }

    /** Logs app name, version and device once; shown only when a log tree is planted. */
    public static void start() {
        Timber.i("%s %s (%d) started on Android %s, %s %s", AppUtils.getAppName(),
                AppUtils.getAppVersionName(), AppUtils.getAppVersionCode(), Build.VERSION.RELEASE,
                Build.MANUFACTURER, Build.MODEL);
    }
}
