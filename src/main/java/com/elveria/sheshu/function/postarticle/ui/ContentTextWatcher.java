/*
 * Watches the post body after each edit: it trims leading whitespace, updates the character
 * counter and the post button colour, opens the topic picker when "#" is typed, and redraws
 * smileys after paste or newline collapsing. Each setText call here runs afterTextChanged again,
 * and that second run computes the real counter and colour. The isPasted flag comes from
 * RichPasteListener, and this class clears it.
 */
package com.elveria.sheshu.function.postarticle.ui;

import com.elveria.sheshu.R;

import app.widget.event.WidgetEventFactory;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;

final class ContentTextWatcher implements android.text.TextWatcher {
    private final PostAritcleActivity activity;

    ContentTextWatcher(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        // A lone whitespace character is rejected. The setText("") call runs this method again
        // with empty text, which then sets the counter to 0 and the button to grey.
        if (s.length() == 1 && s.toString().trim().isEmpty()) {
            activity.toastRes(R.string.edittext_frist_null);
            activity.binding().etContent.setText("");
            return;
        }
        // Drops one leading whitespace character per pass. For example, "  hi" becomes " hi", and
        // the nested run turns that into "hi". The final nested run overwrites the placeholder
        // length set here with the true length.
        if (s.length() > 1 && s.subSequence(0, 1).toString().trim().isEmpty()) {
            activity.binding().setContentLength(123456);
            activity.binding().etContent.setText(s.subSequence(1, s.length()));
        } else {
            String str = s.toString();
            com.hjq.http.EasyLog.print("afterTextChanged" + str);
            if (StringUtils.isEmpty(str)) {
                activity.binding().setContentLength(0);
                activity.binding().bar_post.setBackground(activity.getDrawable(R.drawable.bg_round_grey_radius16));
                return;
            }
            activity.binding().bar_post.setBackground(activity.getDrawable(R.drawable.bg_round_yellow_radius16));
            activity.binding().setContentLength(str.length());
            // Typing "#" as the last character opens the same widget event, code 7, that the topic
            // row click in the activity uses.
            if (StringUtils.equals(str.substring(str.length() - 1), "#")) {
                new WidgetEventFactory.Builder(activity.getActivity()).withItemCodeNumber(7).open();
            }
            // String.replace handles one left-to-right pass, so five newlines become four. The
            // setText call re-enters and collapses them again to three. The cursor is then moved
            // to the end.
            if (s.toString().contains("\n\n\n\n")) {
                android.text.SpannableString spannableString = new android.text.SpannableString(s.toString().replace("\n\n\n\n", "\n\n\n"));
                com.elveria.sheshu.widget.textutillib.SmileUtils.addSmilesToTextView(activity.getContext(), ConvertUtils.dp2px(16.0F), spannableString);
                activity.binding().etContent.setText(spannableString);
                activity.binding().etContent.setSelection(activity.binding().etContent.getText().toString().length());
            }
            // The flag is cleared before setText, so the nested run does not redraw again. Pasted
            // emoji codes are turned into 16dp images.
            if (activity.isPasted) {
                activity.isPasted = false;
                android.text.SpannableString spannableString = new android.text.SpannableString(s);
                com.elveria.sheshu.widget.textutillib.SmileUtils.addSmilesToTextView(activity.getContext(), ConvertUtils.dp2px(16.0F), spannableString);
                activity.binding().etContent.setText(spannableString);
                activity.binding().etContent.setSelection(activity.binding().etContent.getText().toString().length());
            }
        }
    }
}
