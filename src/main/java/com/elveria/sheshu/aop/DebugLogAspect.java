package com.elveria.sheshu.aop;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;

import java.util.concurrent.TimeUnit;

import d.e.a.annotation.DebugLog;
import timber.log.Timber;

/**
 * Around advice of {@link DebugLog}: runs the annotated method and then logs it with the time it
 * took, tagged with the annotation's value (e.g. "启动耗时" on AppApplication.onCreate). The code is
 * woven by hand: the caller builds the join point and calls {@link #aroundJoinPoint}.
 */
public final class DebugLogAspect {

    private static final DebugLogAspect INSTANCE = new DebugLogAspect();

    private DebugLogAspect() {
    }

    public static DebugLogAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Proceeds with the join point and returns what it returned. The log is written after the
     * method, so trees planted by the method itself (onCreate plants them) already see it. A
     * throwing method is logged too, then its throwable passes on unchanged.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        long startNanos = SystemClock.elapsedRealtimeNanos();
        try {
            return joinPoint.proceed();
        } finally {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - startNanos);
            logExit(joinPoint.getSignature(), debugLog, tookMs);
        }
    }

    private void logExit(Signature signature, DebugLog debugLog, long tookMs) {
        String tag = debugLog != null ? debugLog.value() : "DebugLog";
        String method = signature != null
                ? shortName(signature.getDeclaringTypeName()) + "." + signature.getName() + "()"
                : "?";
        Timber.tag(tag).d("⇠ %s [%dms]", method, tookMs);
    }

    private static String shortName(String typeName) {
        if (typeName == null) {
            return "?";
        }
        int dot = typeName.lastIndexOf('.');
        return dot < 0 ? typeName : typeName.substring(dot + 1);
    }
}
