package com.elveria.sheshu.function.postarticle.ui;

import com.blankj.utilcode.util.KeyboardUtils;

import h.q2.s.l_2;
import h.y1;

/**
 * Switches between the emoji panel and the keyboard. Opening the panel hides the tag rows, and
 * closing it shows them again.
 */
final class EmojiToggleListener implements l_2<android.widget.ImageView, y1> {
    private final PostAritcleActivity activity;

    EmojiToggleListener(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public y1 invoke(android.widget.ImageView imageView) {
        activity.binding().emojiView.hideKeyboard();
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) activity.binding().rvEmoji.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        activity.binding().rvEmoji.setLayoutParams(layoutParams);
        // Cleared here. onKeyboardChange only hides the panel and lifts the list again after a
        // keyboard close sets it.
        activity.wasKeyboardHidden = false;
        if (activity.binding().emojiView.getVisibility() == android.view.View.VISIBLE) {
            activity.binding().emojiView.setVisibility(android.view.View.GONE);
            activity.binding().iv_emoji.setImageResource(com.elveria.sheshu.R.drawable.postarticle_face);
            activity.binding().llTagTopic.setVisibility(android.view.View.VISIBLE);
            activity.binding().llTagCircle.setVisibility(android.view.View.VISIBLE);
            KeyboardUtils.s(activity.binding().etContent);
        } else {
            activity.binding().emojiView.setVisibility(android.view.View.VISIBLE);
            activity.binding().iv_emoji.setImageResource(com.elveria.sheshu.R.drawable.keybord);
            activity.binding().llTagTopic.setVisibility(android.view.View.GONE);
            activity.binding().llTagCircle.setVisibility(android.view.View.GONE);
            KeyboardUtils.k(activity.binding().etContent);
        }
        return null;
    }
}
