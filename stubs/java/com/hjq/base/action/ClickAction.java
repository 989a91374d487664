/** Stand-in for hjq base's ClickAction (not served by Maven Central): registers this as the click listener of views. */
package com.hjq.base.action;

import android.view.View;

public interface ClickAction extends View.OnClickListener {

    @Override
    default void onClick(View view) {
    }

    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }
}
