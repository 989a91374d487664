/** Stand-in for AutoLinkStyleTextView bundled with the hjq widgets (not served by Maven Central): each 《…》 in the text is a link reporting its index. */
package com.hjq.widget.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoLinkStyleTextView extends AppCompatTextView {

    private OnLinkClickListener listener;
    private boolean ready;

    public AutoLinkStyleTextView(Context context) {
        super(context);
        init();
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ready = true;
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
        setText(getText());
    }

    public void setOnClickCallBack(OnLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!ready || text == null) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text.toString());
        int index = 0;
        int from = 0;
        while (true) {
            int start = spannable.toString().indexOf('《', from);
            int end = start < 0 ? -1 : spannable.toString().indexOf('》', start);
            if (end < 0) {
                break;
            }
            spannable.setSpan(new LinkSpan(index++), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end + 1;
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private final class LinkSpan extends ClickableSpan {

        private final int position;

        LinkSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onAgreementItemClick(position);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : paint.linkColor);
            paint.setUnderlineText(false);
        }
    }

    public interface OnLinkClickListener {
        /** position: index of the 《…》 link in the text, from 0. */
        void onAgreementItemClick(int position);
    }
}
