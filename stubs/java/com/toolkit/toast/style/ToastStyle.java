/** Stand-in for hjq ToastUtils' toast style (not served by Maven Central): the look of the toast view. */
package com.toolkit.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ToastStyle {

    private final Context context;

    public ToastStyle(Context context) {
        this.context = context;
    }

    /** Corner radius in pixels. */
    public int getRadius() {
        return (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** The view a toast shows its text in. */
    public View createView(Context context, CharSequence text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(getRadius());
        view.setBackground(background);
        return view;
    }
}
