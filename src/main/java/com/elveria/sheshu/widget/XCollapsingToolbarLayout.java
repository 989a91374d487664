package com.elveria.sheshu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * CollapsingToolbarLayout that tells a listener when its scrims appear (the header is collapsed
 * and the toolbar is drawn over the content scrim) or go away again.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /** Told each time the scrims' shown state changes. */
    public interface OnScrimsListener {
        void onScrimsStateChanged(XCollapsingToolbarLayout layout, boolean shown);
    }

    private OnScrimsListener scrimsListener;
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        this.scrimsListener = listener;
    }

    public boolean isScrimsShown() {
        return scrimsShown;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (scrimsShown != shown) {
            scrimsShown = shown;
            if (scrimsListener != null) {
                scrimsListener.onScrimsStateChanged(this, shown);
            }
        }
    }
}
