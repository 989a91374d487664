/*
 * Each constructor turns off corner-overlap prevention right after the superclass is set up.
 */
package com.elveria.sheshu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** A card with rounded corners (app:cardCornerRadius) that clips its content to them. */
public class RadiusCardView extends CardView {

    public RadiusCardView(Context context) {
        super(context);
        // With prevention on, CardView adds padding on pre-Lollipop devices so content stays clear
        // of the rounded corners.
        setPreventCornerOverlap(false);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreventCornerOverlap(false);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPreventCornerOverlap(false);
    }
}
