package com.elveria.sheshu.widget.textutillib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.elveria.sheshu.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Smileys in text: each code such as "[微笑]" that the app's smiley table knows is drawn as its
 * picture (the text keeps the code, so copying and sending still carry it). Unknown codes stay text.
 */
public final class SmileUtils {

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");
    private static final Map<String, Integer> SMILES = new LinkedHashMap<>();

    static {
        SMILES.put("[微笑]", R.drawable.core_b_smile_smile);
        SMILES.put("[大笑]", R.drawable.core_b_smile_laugh);
        SMILES.put("[流泪]", R.drawable.core_b_smile_cry);
        SMILES.put("[爱心]", R.drawable.core_b_smile_love);
        SMILES.put("[赞]", R.drawable.core_b_smile_like);
        SMILES.put("[生气]", R.drawable.core_b_smile_angry);
        SMILES.put("[惊讶]", R.drawable.core_b_smile_surprise);
        SMILES.put("[害羞]", R.drawable.core_b_smile_shy);
    }

    private SmileUtils() {
    }

    /** Draws the smileys in {@code text} at {@code size} pixels, aligned with the text's baseline. */
    public static boolean addSmilesToTextView(Context context, int size, Spannable text) {
        return addSmiles(context, size, DynamicDrawableSpan.ALIGN_BASELINE, text);
    }

    /**
     * Draws the smileys in {@code text} at {@code size} pixels with the given vertical alignment
     * (0 bottom, 1 baseline, 2 centre). Codes already drawn are left alone. Returns whether any
     * smiley was added.
     */
    public static boolean addSmiles(Context context, int size, int verticalAlignment, Spannable text) {
        if (context == null || text == null || text.length() == 0) {
            return false;
        }
        boolean changed = false;
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            Integer drawableId = SMILES.get(matcher.group());
            if (drawableId == null || isDrawn(text, matcher.start(), matcher.end())) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable, verticalAlignment), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            changed = true;
        }
        return changed;
    }

    /** The smileys the app knows, code -> picture, in the order a smiley panel lists them. */
    public static Map<String, Integer> getSmiles() {
        return Collections.unmodifiableMap(SMILES);
    }

    private static boolean isDrawn(Spannable text, int start, int end) {
        for (ImageSpan span : text.getSpans(start, end, ImageSpan.class)) {
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end) {
                return true;
            }
        }
        return false;
    }
}
