package app.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elveria.sheshu.widget.StatusLayout;

/**
 * Only getStatusLayout has to be implemented. The defaults route back through this interface, so
 * overriding showStatus or showStatusHint changes every state built on them.
 */
public interface StatusPage {

    /** 获取 {@link StatusLayout}。 */
    StatusLayout getStatusLayout();

    /** 隐藏状态布局 — 若已隐藏则 no-op。 */
    default void hideLoading() {
        StatusHelper.hideStatus(this);
    }

    /** 空态 — 显示默认空数据图标和文字。 */
    default void showEmptyStatus() {
        StatusHelper.showEmptyStatus(this);
    }

    /** 加载动画 — 无重试文字。 */
    default void showLoading() {
        // Shows the built-in raw animation through showLoadingAnimRes.
        StatusHelper.showLoadingAnim(this);
    }

    /** 网络错误 (带回调) — 显示错误布局并绑定点击监听。 */
    default void showError(View.OnClickListener listener) {
        StatusHelper.showNetworkStatus(this, listener);
    }

    /** 状态提示 — 从资源 ID 换算成图标 + 文字。 */
    default void showStatus(@DrawableRes int iconId, @StringRes int textId,
                                      View.OnClickListener clickListener) {
        StatusHelper.showLoadingHint(this, iconId, textId, clickListener);
    }

    /** 自定义图标 + 提示文字 — 直接传入 Drawable 和字符串。 */
    default void showStatusHint(Drawable drawable, CharSequence text,
                                         View.OnClickListener clickListener) {
        StatusHelper.showStatusWithIcon(this, drawable, text, clickListener);
    }

    /** 显示指定的动画资源。 */
    default void showLoadingAnimRes(@RawRes int rawResId) {
        StatusHelper.showAnimStatus(this, rawResId);
    }

    /** The loading state of a page that is (re)loading: the loading animation. */
    default void showError() {
        StatusHelper.showLoadingAnim(this);
    }

    /** A first load came back empty: the empty state. */
    default void showContent() {
        StatusHelper.showEmptyStatus(this);
    }

    /** A load failed: the network or request error state, retried by a tap on it. */
    default void setRetryListener(View.OnClickListener retryListener) {
        StatusHelper.showNetworkStatus(this, retryListener);
    }

    /** Loads the page again after an error; pages that can reload override it. */
    default void onRetry() {
    }
}
