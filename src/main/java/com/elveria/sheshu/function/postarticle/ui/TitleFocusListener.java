/*
 * Hides the emoji button while the title has focus, since initView binds the emoji panel to
 * etContent. On blur, it clears isKeyboardShown and shows the button again.
 */
package com.elveria.sheshu.function.postarticle.ui;

final class TitleFocusListener implements android.view.View.OnFocusChangeListener {
    private final PostAritcleActivity activity;

    TitleFocusListener(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(android.view.View v, boolean hasFocus) {
        if (hasFocus) {
            activity.binding().iv_emoji.setVisibility(android.view.View.GONE);
        } else {
            activity.isKeyboardShown = false;
            activity.binding().iv_emoji.setVisibility(android.view.View.VISIBLE);
        }
    }
}
