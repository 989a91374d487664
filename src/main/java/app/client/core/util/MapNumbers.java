package app.client.core.util;

import app.util.NumberUtils;

/** Counts of groups and articles, which the server sends as strings. */
public final class MapNumbers {

    private MapNumbers() {
    }

    /** The count in {@code text}, or 0 when it is missing or not a whole number. */
    public static int toInt(String text) {
        return NumberUtils.toInt(text);
    }
}
