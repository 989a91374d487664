/*
 * Raises the activity's isPasted flag when text is pasted into the rich content field, so
 * ContentTextWatcher redraws emoji images once.
 */
package com.elveria.sheshu.function.postarticle.ui;

import com.elveria.sheshu.widget.textutillib.RichEditText;

final class RichPasteListener implements RichEditText.OnPasteCallback {
    private final PostAritcleActivity activity;

    RichPasteListener(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaste() {
        activity.isPasted = true;
    }
}
