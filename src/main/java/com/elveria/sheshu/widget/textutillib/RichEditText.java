package com.elveria.sheshu.widget.textutillib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The post and comment editor: an EditText that reports pastes and knows the size its smileys
 * are drawn at.
 */
public class RichEditText extends AppCompatEditText {

    private OnPasteCallback pasteCallback;
    private int richIconSize;

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnPasteCallback {

        /** Text was pasted; called before the pasted text reaches the text watchers. */
        void onPaste();
    }

    public void setOnPasteCallback(OnPasteCallback callback) {
        this.pasteCallback = callback;
    }

    /** Size in pixels that smileys in this text are drawn at. */
    public void setRichIconSize(int size) {
        this.richIconSize = size;
    }

    public int getRichIconSize() {
        return richIconSize;
    }

    /** The text as it is sent: smiley codes, "@name" and "#topic#" as plain characters. */
    public String getRealText() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && pasteCallback != null) {
            pasteCallback.onPaste();
        }
        return super.onTextContextMenuItem(id);
    }
}
