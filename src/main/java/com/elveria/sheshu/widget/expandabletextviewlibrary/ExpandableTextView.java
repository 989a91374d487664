package com.elveria.sheshu.widget.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.textutillib.SmileUtils;

import app.text.TextHighlighter;

/**
 * Article and comment text that shows its first lines with "…展开" when it is longer. With
 * {@link #setTextExpend(boolean)} on, "展开" opens the whole text in place (with "收起" to fold it
 * again); off, a tap anywhere goes to the view's own click listener, e.g. to open the detail page.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private static final String ELLIPSIS = "…";

    private CharSequence content = "";
    private boolean needExpand = true;
    private boolean textExpand = true;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether long text is folded at all; off shows it whole. */
    public void setNeedExpend(boolean needExpand) {
        this.needExpand = needExpand;
        render();
    }

    /** Whether "展开" unfolds the text in place; off, taps go to the click listener. */
    public void setTextExpend(boolean textExpand) {
        this.textExpand = textExpand;
        render();
    }

    /** Shows {@code text} (smileys drawn), folded. */
    public void setContent(String text) {
        content = text == null ? "" : text;
        expanded = false;
        render();
    }

    /** Shows {@code text} with each {@code keyword} in {@code color}, folded. */
    public void setHighlightContent(String text, String keyword, int color) {
        content = TextHighlighter.highlight(color, text, keyword);
        expanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        SpannableString smiled = new SpannableString(content);
        SmileUtils.addSmilesToTextView(getContext(), Math.round(getTextSize() * 1.2f), smiled);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (!needExpand || width <= 0) {
            setMovementMethod(null);
            setText(smiled);
            return;
        }
        Layout layout = newLayout(smiled, width);
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            setMovementMethod(null);
            setText(smiled);
            return;
        }
        if (expanded) {
            SpannableStringBuilder full = new SpannableStringBuilder(smiled);
            appendToggle(full, getContext().getString(R.string.core_b_collapse), false);
            showWithToggle(full);
            return;
        }
        String suffix = ELLIPSIS + getContext().getString(R.string.core_b_expand);
        int end = layout.getLineEnd(COLLAPSED_LINES - 1);
        // Characters are taken off the last shown line until the suffix fits on it.
        while (end > 0) {
            CharSequence candidate = TextUtils.concat(smiled.subSequence(0, end), suffix);
            if (newLayout(candidate, width).getLineCount() <= COLLAPSED_LINES) {
                break;
            }
            end--;
        }
        while (end > 0 && smiled.charAt(end - 1) == '\n') {
            end--;
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(smiled.subSequence(0, end));
        folded.append(ELLIPSIS);
        appendToggle(folded, getContext().getString(R.string.core_b_expand), true);
        showWithToggle(folded);
    }

    private void showWithToggle(CharSequence text) {
        if (textExpand) {
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);
        } else {
            setMovementMethod(null);
        }
        setText(text);
    }

    private void appendToggle(SpannableStringBuilder text, String label, boolean expand) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!textExpand) {
                    performClick();
                    return;
                }
                expanded = expand;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.core_b_link));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @SuppressWarnings("deprecation")
    private Layout newLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
