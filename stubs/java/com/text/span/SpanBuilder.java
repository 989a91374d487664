/** Stand-in for an unidentified span-builder library (obfuscated d.k.b): builds styled text. */
package com.text.span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text from segments. with(text) starts, append(text) adds a segment, and the style calls
 * apply to the last one.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int segmentStart;

    private SpanBuilder(CharSequence text) {
        builder.append(text);
    }

    public static SpanBuilder with(CharSequence text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder append(CharSequence text) {
        segmentStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanBuilder setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanBuilder setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    /** Puts the span (colour, style, image, click ...) on the last segment. */
    public SpanBuilder setSpan(Object span) {
        builder.setSpan(span, segmentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
