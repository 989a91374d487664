/*
 * When the content field loses focus, clears the activity's isKeyboardShown flag, so the next
 * keyboard-hidden callback in onKeyboardChange leaves the title's focus alone.
 */
package com.elveria.sheshu.function.postarticle.ui;

final class ContentFocusListener implements android.view.View.OnFocusChangeListener {
    private final PostAritcleActivity activity;

    ContentFocusListener(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(android.view.View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.isKeyboardShown = false;
        }
    }
}
