/** Stand-in for hjq widget (not served by Maven Central): text view that counts seconds down after start(), disabled meanwhile. */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence idleText;
    private int secondsLeft;
    private boolean counting;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows "60 s", "59 s" ... once a second, then the original text again. */
    public void start() {
        removeCallbacks(this);
        if (!counting) {
            idleText = getText();
        }
        counting = true;
        secondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        run();
    }

    public void stop() {
        removeCallbacks(this);
        if (counting) {
            counting = false;
            secondsLeft = 0;
            setText(idleText);
            setEnabled(true);
        }
    }

    @Override
    public void run() {
        if (!counting) {
            return;
        }
        if (secondsLeft > 0) {
            setText(secondsLeft + " s");
            secondsLeft--;
            postDelayed(this, 1000);
        } else {
            stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
