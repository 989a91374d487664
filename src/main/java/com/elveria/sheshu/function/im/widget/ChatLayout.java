package com.elveria.sheshu.function.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The group chat screen's body: message list above the input bar, stacked vertically. */
public class ChatLayout extends LinearLayout {

    public ChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
