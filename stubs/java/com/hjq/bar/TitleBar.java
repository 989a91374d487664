/** Stand-in for hjq TitleBar (not served by Maven Central): left (back), centred title and right text views with icons and a click listener. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elveria.sheshu.R;
import com.toolkit.bar.initializer.TitleBarInitializer;

public class TitleBar extends FrameLayout {

    private static TitleBarInitializer defaultInitializer = new TitleBarInitializer() {
    };

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** XML: app:title, app:leftTitle, app:rightTitle, app:leftIcon (default: the back icon), app:rightIcon. */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TitleBarInitializer initializer = defaultInitializer;
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setMinimumHeight((int) (48 * density));

        leftView = initializer.createTextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        leftView.setPaddingRelative(padding, 0, padding, 0);
        leftView.setCompoundDrawablePadding(padding / 2);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = initializer.createTextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightView = initializer.createTextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightView.setPaddingRelative(padding, 0, padding, 0);
        rightView.setCompoundDrawablePadding(padding / 2);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // Only the title, the left and right texts and the two icons are read from XML here,
        // whereas the library's TitleBar also reads attributes such as text sizes, colours and its
        // bottom line, which this stub ignores.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.hjq_TitleBar, defStyleAttr, 0);
        setTitle(array.getText(R.styleable.hjq_TitleBar_title));
        setLeftTitle(array.getText(R.styleable.hjq_TitleBar_leftTitle));
        setRightTitle(array.getText(R.styleable.hjq_TitleBar_rightTitle));
        if (array.hasValue(R.styleable.hjq_TitleBar_leftIcon)) {
            setLeftIcon(array.getResourceId(R.styleable.hjq_TitleBar_leftIcon, 0));
        } else {
            setLeftIcon(initializer.getBackIcon(context));
        }
        if (array.hasValue(R.styleable.hjq_TitleBar_rightIcon)) {
            setRightIcon(array.getResourceId(R.styleable.hjq_TitleBar_rightIcon, 0));
        }
        array.recycle();

        if (getBackground() == null) {
            setBackground(initializer.getBackgroundDrawable(context));
        }
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    /** Style used by every TitleBar created afterwards. */
    public static void setDefaultInitializer(TitleBarInitializer initializer) {
        defaultInitializer = initializer;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitleStyle(Typeface typeface) {
        titleView.setTypeface(typeface);
        return this;
    }

    public TitleBar setLeftTitle(int id) {
        return setLeftTitle(getResources().getString(id));
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getString(id));
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawablesRelative()[0];
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawablesRelative()[2];
    }
}
