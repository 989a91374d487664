/*
 * Moves focus to the title field whenever it is tapped.
 */
package com.elveria.sheshu.function.postarticle.ui;

final class TitleClickListener implements android.view.View.OnClickListener {
    private final PostAritcleActivity activity;

    TitleClickListener(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.binding().etTitleSecond.requestFocus();
    }
}
