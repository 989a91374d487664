package app.util;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar helpers for pages drawn under a transparent status bar.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Pushes the page's title bar (or its top placeholder view) below the status bar, so its
     * content is not covered by the status bar icons.
     */
    public static void setTitleBar(Fragment fragment, View titleBar) {
        ImmersionBar.setTitleBar(fragment, titleBar);
    }
}
