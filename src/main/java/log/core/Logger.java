package log.core;

import timber.log.Timber;

/**
 * The app's logging facade over Timber (HomeJalroBexActivity, ReportUtils): {@link #info} logs at
 * INFO and {@link #e} at ERROR, both with Timber's format-string arguments. Nothing is written
 * until a tree is planted.
 */
public final class Logger {

    private Logger() {
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }
}
