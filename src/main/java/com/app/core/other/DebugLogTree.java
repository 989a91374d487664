package com.app.core.other;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Timber tree of debug builds (planted by AppApplication when logging is enabled): logs to logcat
 * like Timber's DebugTree, with the call site "(File.java:42)" as the default tag.
 */
public final class DebugLogTree extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}
