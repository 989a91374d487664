package app.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/** Colours every occurrence of a search keyword in a text, ignoring case. */
public final class TextHighlighter {

    private TextHighlighter() {
    }

    /**
     * {@code text} with each occurrence of {@code keyword} in {@code color}. A null text gives an
     * empty string; an empty keyword leaves the text as it is.
     */
    public static CharSequence highlight(int color, CharSequence text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        String needle = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = haystack.indexOf(needle, from)) >= 0) {
            result.setSpan(new ForegroundColorSpan(color), index, index + needle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + needle.length();
        }
        return result;
    }
}
