/*
 * Toggles between the emoji panel and the soft keyboard on the emoji button; the activity
 * registers it through ClickUtils.setThrottleClick at 500 ms. Showing the panel hides the topic
 * and circle rows and the keyboard. Hiding it brings those rows back and opens the keyboard on
 * etContent.
 */
package com.elveria.sheshu.function.postarticle.ui;

import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class EmojiToggleListener implements Function1<android.widget.ImageView, Unit> {
    private final PostAritcleActivity activity;

    EmojiToggleListener(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(android.widget.ImageView imageView) {
        activity.binding().emojiView.hideKeyboard();
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) activity.binding().rvEmoji.getLayoutParams();
        // Resets the bottom margin that onKeyboardChange sets to the keyboard height.
        layoutParams.setMargins(0, 0, 0, 0);
        activity.binding().rvEmoji.setLayoutParams(layoutParams);
        // With the flag false, the next keyboard-visible callback skips the block that closes the
        // panel and sets the margin.
        activity.wasKeyboardHidden = false;
        if (activity.binding().emojiView.getVisibility() == android.view.View.VISIBLE) {
            activity.binding().emojiView.setVisibility(android.view.View.GONE);
            activity.binding().iv_emoji.setImageResource(com.elveria.sheshu.R.drawable.postarticle_face);
            activity.binding().llTagTopic.setVisibility(android.view.View.VISIBLE);
            activity.binding().llTagCircle.setVisibility(android.view.View.VISIBLE);
            KeyboardUtils.showSoftInput(activity.binding().etContent);
        } else {
            activity.binding().emojiView.setVisibility(android.view.View.VISIBLE);
            activity.binding().iv_emoji.setImageResource(com.elveria.sheshu.R.drawable.keybord);
            activity.binding().llTagTopic.setVisibility(android.view.View.GONE);
            activity.binding().llTagCircle.setVisibility(android.view.View.GONE);
            KeyboardUtils.hideSoftInput(activity.binding().etContent);
        }
        return null;
    }
}
