package app.core.util;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the times the server sends: ISO 8601 with an offset ("2021-05-01T12:30:00+08:00",
 * "0001-01-01T00:00:00Z", with or without fractions of a second), "2021-05-01 12:30:00",
 * "2021-05-01", or seconds / milliseconds since the epoch.
 */
public final class DateParser {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
    };

    private DateParser() {
    }

    /** The time in {@code text}, or null when it is empty or in none of the known forms. */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        if (value.matches("\\d{9,13}")) {
            long number = Long.parseLong(value);
            return new Date(value.length() <= 10 ? number * 1000L : number);
        }
        // Fractions of a second longer than milliseconds ("…:00.123456Z") are cut to three digits.
        value = value.replaceFirst("(\\.\\d{3})\\d+", "$1");
        // The offset is brought to the RFC 822 form every Android version reads: Z -> +0000,
        // +08:00 -> +0800.
        value = value.replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d{2}):(\\d{2})$", "$1$2");
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }

    /** Same as {@link #parse(String)}. */
    public static Date parseDate(String text) {
        return parse(text);
    }
}
