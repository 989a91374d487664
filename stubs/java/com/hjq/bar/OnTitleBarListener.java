/** Stand-in for hjq TitleBar (not served by Maven Central): clicks on the left, title and right parts of a TitleBar. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
