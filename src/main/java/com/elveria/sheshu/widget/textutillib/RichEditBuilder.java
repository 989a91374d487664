package com.elveria.sheshu.widget.textutillib;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.elveria.sheshu.widget.textutillib.listener.OnEditTextUtilJumpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sets up a {@link RichEditText}: mentions ("@name") and topics ("#topic#") are coloured as they
 * are typed, and typing "@" or "#" is reported so the screen can open its user or topic picker.
 */
public class RichEditBuilder {

    private static final Pattern AT_USER = Pattern.compile("@[^\\s@#]+");
    private static final Pattern TOPIC = Pattern.compile("#[^#\\n]+#");

    private RichEditText editText;
    private List<?> topicModels = new ArrayList<>();
    private List<?> userModels = new ArrayList<>();
    private int colorAtUser = Color.BLUE;
    private int colorTopic = Color.BLUE;
    private OnEditTextUtilJumpListener jumpListener;
    private OnTriggerListener triggerListener;

    /** Told which trigger ("@" or "#") the user just typed. */
    public interface OnTriggerListener {
        void onTrigger(String text);
    }

    public RichEditBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    /** The topics picked so far, kept by the screen; the builder holds the same list. */
    public RichEditBuilder setTopicModels(List<?> topicModels) {
        this.topicModels = topicModels;
        return this;
    }

    /** The users mentioned so far, kept by the screen; the builder holds the same list. */
    public RichEditBuilder setUserModels(List<?> userModels) {
        this.userModels = userModels;
        return this;
    }



    /** Colour of mentions, as "#RRGGBB". */
    public RichEditBuilder setColorAtUser(String color) {
        this.colorAtUser = Color.parseColor(color);
        return this;
    }

    /** Colour of topics, as "#RRGGBB". */
    public RichEditBuilder setColorTopic(String color) {
        this.colorTopic = Color.parseColor(color);
        return this;
    }

    public RichEditBuilder setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener listener) {
        this.jumpListener = listener;
        return this;
    }

    public RichEditBuilder setEditTextAtUtilJumpListener(OnTriggerListener listener) {
        this.triggerListener = listener;
        return this;
    }

    /** Attaches the colouring and the trigger reports to the edit text. */
    public RichEditText builder() {
        if (editText == null) {
            throw new IllegalStateException("setEditText was not called");
        }
        editText.addTextChangedListener(new TextWatcher() {
            private String typed;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                typed = count == 1 ? s.subSequence(start, start + 1).toString() : null;
            }

            @Override
            public void afterTextChanged(Editable s) {
                colour(s);
                String trigger = typed;
                typed = null;
                if ("@".equals(trigger) || "#".equals(trigger)) {
                    report(trigger);
                }
            }
        });
        colour(editText.getText());
        return editText;
    }

    private void report(String trigger) {
        if (jumpListener != null) {
            if ("@".equals(trigger)) {
                jumpListener.notifyAt();
            } else {
                jumpListener.notifyTopic();
            }
        }
        if (triggerListener != null) {
            triggerListener.onTrigger(trigger);
        }
    }

    private void colour(Editable text) {
        if (text == null) {
            return;
        }
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), RichColorSpan.class)) {
            text.removeSpan(span);
        }
        apply(text, AT_USER, colorAtUser);
        apply(text, TOPIC, colorTopic);
    }

    private static void apply(Editable text, Pattern pattern, int color) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(new RichColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The builder's own colour spans, told apart from any the text already had. */
    private static final class RichColorSpan extends ForegroundColorSpan {
        RichColorSpan(int color) {
            super(color);
        }
    }
}
