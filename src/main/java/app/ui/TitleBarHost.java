package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A screen with a {@link TitleBar} found in its view tree: listens to the bar's clicks and writes
 * its title, texts and icons. Only {@link #getTitleBar()} has to be implemented; the defaults go
 * through {@link TitleBarHelper} and do nothing while there is no bar.
 */
public interface TitleBarHost extends OnTitleBarListener {

    /** The screen's title bar, or null when it has none. */
    @Nullable
    TitleBar getTitleBar();

    /** Looks the title bar up under the root view. */
    @Nullable
    default TitleBar createTitleBar(ViewGroup root) {
        return root == null ? null : findTitleBar(root);
    }

    /** The first TitleBar under the group, depth first, or null. */
    @Nullable
    default TitleBar findTitleBar(ViewGroup group) {
        return TitleBarHelper.findTitleBar(this, group);
    }

    default void setTitle(@StringRes int id) {
        TitleBarHelper.setTitleRes(this, id);
    }

    default void setTitle(CharSequence title) {
        TitleBarHelper.setTitle(this, title);
    }

    default void setCustomTitleView(View titleView) {
        TitleBarHelper.onTitleCenterClick(this, titleView);
    }

    default void setLeftTitle(@StringRes int id) {
        TitleBarHelper.setLeftTitleRes(this, id);
    }

    default void setLeftTitle(CharSequence text) {
        TitleBarHelper.setLeftTitle(this, text);
    }

    default void setRightTitle(@StringRes int id) {
        TitleBarHelper.setRightTitleRes(this, id);
    }

    default void setRightTitle(CharSequence text) {
        TitleBarHelper.setRightTitle(this, text);
    }

    default void setLeftIcon(@DrawableRes int id) {
        TitleBarHelper.setLeftIconRes(this, id);
    }

    default void setLeftIcon(Drawable drawable) {
        TitleBarHelper.setLeftIcon(this, drawable);
    }

    default void setRightIcon(@DrawableRes int id) {
        TitleBarHelper.setRightIconRes(this, id);
    }

    default void setRightIcon(Drawable drawable) {
        TitleBarHelper.setRightIcon(this, drawable);
    }

    @Nullable
    default Drawable getLeftIcon() {
        return TitleBarHelper.getLeftIcon2(this);
    }

    default CharSequence getLeftTitle() {
        return TitleBarHelper.getLeftTitle2(this);
    }

    @Nullable
    default Drawable getRightIcon() {
        return TitleBarHelper.getRightIcon2(this);
    }

    default CharSequence getRightTitle() {
        return TitleBarHelper.getRightTitle2(this);
    }
}
