/*
 * Static helpers that read and write the host's TitleBar: left and right icons and titles, the
 * centre title, and a recursive search for a TitleBar in a view tree. Each accessor calls
 * getTitleBar once to test it and again to use it, so that getter should return the same bar on
 * every call. When there is no bar, setters do nothing and getters return null for icons and an
 * empty string for titles. setTitleRes resolves the string itself and goes through the host's
 * setTitle, so an override there also sees resource-id titles. The three click callbacks are empty
 * defaults.
 */
package app.ui;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

/**
 * TitleBar 工具方法——为 {@link TitleBarHost} 提供标题栏读写能力。
 */
public final class TitleBarHelper {
    /** 获取左侧标题栏图标 Drawable。 */
    @Nullable
    public static Drawable getLeftIcon2(TitleBarHost activity) {
        return activity.getTitleBar() != null ? activity.getTitleBar().getLeftIcon() : null;
    }

    /** 获取左侧标题栏文字。 */
    public static CharSequence getLeftTitle2(TitleBarHost activity) {
        // With no title bar the result is an empty string, not null, unlike the icon getters.
        return activity.getTitleBar() != null ? activity
                .getTitleBar().getLeftTitle() : "";
    }

    /** 获取右侧标题栏图标 Drawable。 */
    @Nullable
    public static Drawable getRightIcon2(TitleBarHost activity) {
        return activity.getTitleBar() != null ? activity.getTitleBar().getRightIcon()
                : null;
    }

    /** 获取右侧标题栏文字。 */
    public static CharSequence getRightTitle2(TitleBarHost activity) {
        return activity.getTitleBar() != null ? activity
                .getTitleBar().getRightTitle() : "";
    }

    /**
     * 在视图树中查找 TitleBar — 递归遍历 ViewGroup 子树。
     */
    public static TitleBar findTitleBar(TitleBarHost activity, ViewGroup group) {
        // The search is depth-first in child order, and each child is tested as a TitleBar before
        // its own subtree is searched. For example, with children A (a group holding a bar) and
        // then B (a bar), the bar inside A is returned.
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof TitleBar) {
                return (TitleBar) childAt;
            }
            if (childAt instanceof ViewGroup) {
                // Recursion calls the host's findTitleBar rather than this method, so each nested
                // level goes through whatever the host implements.
                TitleBar titleBar = activity.findTitleBar((ViewGroup) childAt);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        // This is reached with null when no descendant is a TitleBar, including for a group with
        // no children.
        return null;
    }

    /** 设置左侧图标 — 资源 ID 版。 */
    public static void setLeftIconRes(TitleBarHost activity, int drawableId) {
        // Every setter checks for a title bar first, so a call made while there is none is dropped
        // instead of throwing.
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setLeftIcon(drawableId);
        }
    }

    /** 设置左侧图标 — Drawable 版。 */
    public static void setLeftIcon(TitleBarHost activity,
                                   Drawable drawable) {
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setLeftIcon(drawable);
        }
    }

    /** 设置左侧标题栏文字 — 资源 ID 版。 */
    public static void setLeftTitleRes(TitleBarHost activity, int stringId) {
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setLeftTitle(stringId);
        }
    }

    /** 设置左侧标题栏文字 — CharSequence 版。 */
    public static void setLeftTitle(TitleBarHost activity,
                                    CharSequence title) {
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setLeftTitle(title);
        }
    }

    /** 设置右侧图标 — 资源 ID 版。 */
    public static void setRightIconRes(TitleBarHost activity, int drawableId) {
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setRightIcon(drawableId);
        }
    }

    /** 设置右侧图标 — Drawable 版。 */
    public static void setRightIcon(TitleBarHost activity,
                                    Drawable drawable) {
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setRightIcon(drawable);
        }
    }

    /** 设置右侧标题栏文字 — 资源 ID 版。 */
    public static void setRightTitleRes(TitleBarHost activity, int stringId) {
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setRightTitle(stringId);
        }
    }

    /** 设置右侧标题栏文字 — CharSequence 版。 */
    public static void setRightTitle(TitleBarHost activity,
                                     CharSequence title) {
        if (activity.getTitleBar() != null) {
            activity.getTitleBar().setRightTitle(title);
        }
    }

    /** 设置标题 — 资源 ID 版。 */
    public static void setTitleRes(TitleBarHost activity, int stringId) {
        if (activity.getTitleBar() != null) {
            // The string is resolved from the title bar's resources and then routed through the
            // host's setTitle, not straight to the bar.
            activity.setTitle(activity.getTitleBar().getResources().getString(stringId));
        }
    }

    /** 设置标题 — CharSequence 版。 */
    public static void setTitle(TitleBarHost activity, CharSequence title) {
        if (activity.getTitleBar() != null) {
            // This sets the centre title on the bar directly. Because setTitleRes calls the host's
            // setTitle, a title set by resource id also ends up here unless the host overrides
            // setTitle.
            activity.getTitleBar().setTitle(title);
        }
    }

    /** 标题栏点击回调 — 默认不处理。 */
    public static void onTitleLeftClick(TitleBarHost activity, View view) {}

    /**
     * This ignores the tapped view, as do the left and centre callbacks.
     */
    public static void onTitleRightClick(TitleBarHost activity, View view) {}

    public static void onTitleCenterClick(TitleBarHost activity, View view) {}

    private TitleBarHelper() {
    }
}
