/** Stand-in for hjq widget (not served by Maven Central): on/off switch that flips on click, before the click listener runs. */
package com.hjq.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Track colour when on ({@code checkedColor}) and when off ({@code uncheckedColor}). */
    public void setColors(int checkedColor, int uncheckedColor) {
        setTrackTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{checkedColor, uncheckedColor}));
    }

    /** Colour of the thumb, and of the track at half strength, while the switch is on. */
    public void setAccentColor(int color) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        setThumbTintList(new ColorStateList(states, new int[]{color, 0xFFF1F1F1}));
        setTrackTintList(new ColorStateList(states, new int[]{(color & 0x00FFFFFF) | 0x80000000, 0x42000000}));
    }
}
