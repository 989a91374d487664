package app.util;

import android.text.TextUtils;

/** Parses the counts the server sends as strings ("12", "" or null). */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** The number in {@code text}, or 0 when it is null, empty or not a whole number. */
    public static int toInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Same as {@link #toInt(String)}, boxed; never null. */
    public static Integer parseInteger(String text) {
        return toInt(text);
    }
}
