/*
 * Wraps each non-empty text in a SpannableString and lets SmileUtils add picture spans before the
 * superclass shows it.
 */
package com.elveria.sheshu.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elveria.sheshu.widget.textutillib.SmileUtils;

/** A TextView that draws the smiley codes of its text as pictures, sized to the text. */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips the span work and goes to the superclass unchanged.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Smiley pictures are 1.2 times the text size, rounded to whole pixels, so 40 px text
        // gives 48 px pictures.
        SmileUtils.addSmilesToTextView(getContext(), Math.round(getTextSize() * 1.2f), spannable);
        super.setText(spannable, type);
    }
}
