package com.elveria.sheshu.support.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.elveria.sheshu.R;

/** The red unread badge of a conversation: white count on a red pill, "99+" above 99. */
public class ImUnreadCountTextView extends AppCompatTextView {

    public ImUnreadCountTextView(Context context) {
        this(context, null);
    }

    public ImUnreadCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImUnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int minSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        int padding = minSize / 4;
        setMinWidth(minSize);
        setMinHeight(minSize);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setIncludeFontPadding(false);
        setBackgroundResource(R.drawable.core_b_bg_unread);
    }

    /** The badge's normal (smallest) size in pixels: a one-digit count shows as a circle of it. */
    public void setmNormalSize(int size) {
        int padding = size / 4;
        setMinWidth(size);
        setMinHeight(size);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && text.toString().matches("\\d+") && text.length() > 2) {
            text = "99+";
        }
        super.setText(text, type);
    }
}
