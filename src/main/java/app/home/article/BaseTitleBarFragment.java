/*
 * Adds a title bar and an optional immersive status bar to the app's fragments. The title bar is
 * found in the fragment's root view and gets this fragment as its listener; the immersion bar is
 * built lazily and applied both in onViewCreated and again on each onResume, but only when
 * isImmersionEnabled returns true, which it does not by default. The title setters and getters
 * pass this fragment to TitleBarHelper, and a left click finishes the screen. onDestroy
 * unregisters the fragment from the default EventBus.
 */
package app.home.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elveria.sheshu.app.AppActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

import app.ui.TitleBarHelper;
import app.ui.TitleBarHost;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseTitleBarFragment<A extends AppActivity> extends AppFragment<A>
        implements TitleBarHost {

    private TitleBar titleBar;

    private ImmersionBar immersionBar;

    @NonNull
    public ImmersionBar createImmersionBar() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isDarkStatusBar())
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    @NonNull
    public ImmersionBar getImmersionBar() {
        // Built on first use and cached, so the dark-font choice is read from the activity only
        // once per fragment.
        if (immersionBar == null) {
            immersionBar = createImmersionBar();
        }
        return immersionBar;
    }

    public boolean isDarkStatusBar() {
        // The host must be an AppActivity, or the cast fails; requireActivity throws while the
        // fragment is detached.
        return ((AppActivity) requireActivity()).isStatusBarDarkFont();
    }

    @Override
    @Nullable
    public TitleBar getTitleBar() {
        // The title bar is looked up again whenever none is cached or the fragment is not added,
        // so a missing bar is retried on each call.
        if (titleBar == null || !isAdded()) {
            titleBar = createTitleBar((ViewGroup) getView());
        }
        return titleBar;
    }

    @Override
    public TitleBar createTitleBar(ViewGroup root) {
        return TitleBarHelper.findTitleBar(this, root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the superclass has finished its own
        // teardown.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick(View view) {

        finish();
    }

    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on resume so the status bar settings return after another screen changed them.
        if (isImmersionEnabled()) {
            getImmersionBar().init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set only when a title bar is found, so left and right clicks reach
        // onLeftClick and onRightClick.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isImmersionEnabled()) {
            getImmersionBar().init();
        }

        // Runs after init so the title bar is adjusted for the status bar, and only when both
        // immersion and a title bar are present.
        if (isImmersionEnabled() && getTitleBar() != null) {
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
    }

    public boolean isImmersionEnabled() {
        return false;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public void setTitle(int id) {
        TitleBarHelper.setTitleRes(this, id);
    }

    @Override
    public void setTitle(CharSequence title) {
        TitleBarHelper.setTitle(this, title);
    }

    @Override
    public void onRightClick(View view) {
        TitleBarHelper.onTitleRightClick(this, view);
    }

    @Override
    public void setCustomTitleView(View titleView) {
        // Passes the given view to TitleBarHelper.onTitleCenterClick together with this fragment.
        TitleBarHelper.onTitleCenterClick(this, titleView);
    }

    @Override
    public void setRightTitle(int id) {
        TitleBarHelper.setRightTitleRes(this, id);
    }

    @Override
    public void setRightTitle(CharSequence rightTitle) {
        TitleBarHelper.setRightTitle(this, rightTitle);
    }

    @Override
    public void setLeftTitle(int id) {
        TitleBarHelper.setLeftTitleRes(this, id);
    }

    @Override
    public void setLeftTitle(CharSequence title) {
        TitleBarHelper.setLeftTitle(this, title);
    }

    @Override
    public void setLeftIcon(int id) {
        TitleBarHelper.setLeftIconRes(this, id);
    }

    @Override
    public void setLeftIcon(Drawable drawable) {
        TitleBarHelper.setLeftIcon(this, drawable);
    }

    @Override
    public void setRightIcon(int id) {
        TitleBarHelper.setRightIconRes(this, id);
    }

    @Override
    public void setRightIcon(Drawable d) {
        TitleBarHelper.setRightIcon(this, d);
    }

    @Override
    public Drawable getLeftIcon() {
        return TitleBarHelper.getLeftIcon2(this);
    }

    @Override
    public CharSequence getLeftTitle() {
        return TitleBarHelper.getLeftTitle2(this);
    }

    @Override
    public Drawable getRightIcon() {
        return TitleBarHelper.getRightIcon2(this);
    }

    @Override
    public CharSequence getRightTitle() {
        return TitleBarHelper.getRightTitle2(this);
    }
}
