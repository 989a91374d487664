/** Stand-in for hjq ShapeView (not served by Maven Central): builds a view's rounded, filled and stroked background. */
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.elveria.sheshu.R;

public final class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float radius;

    /** Reads app:shape_solidColor, shape_strokeColor, shape_strokeWidth and shape_radius; applies them if any is set. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        // Only these four attributes are read in this stub, and the shape is always a rectangle;
        // ShapeView also reads attributes such as per-corner radii and gradient colours, which
        // have no effect here.
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.hjq_ShapeView);
        boolean styled = array.getIndexCount() > 0;
        solidColor = array.getColor(R.styleable.hjq_ShapeView_shape_solidColor, 0);
        strokeColor = array.getColor(R.styleable.hjq_ShapeView_shape_strokeColor, 0);
        strokeWidth = array.getDimensionPixelSize(R.styleable.hjq_ShapeView_shape_strokeWidth, 0);
        radius = array.getDimension(R.styleable.hjq_ShapeView_shape_radius, 0);
        array.recycle();
        if (styled) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        if (strokeWidth == 0) {
            strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        }
        return this;
    }

    /** Sets the built drawable as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
