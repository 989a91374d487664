/*
 * Drives the host's StatusLayout through the empty, error, loading and hidden states. The
 * StatusPage defaults call into these helpers, and several helpers call back out through the
 * page's showStatus, showStatusHint and showLoadingAnimRes hooks. A page that overrides those
 * hooks therefore changes what these helpers render. Resource-id variants resolve the drawable and
 * text against the status layout's context before handing them on. With the default hooks, every
 * path except hideStatus needs a non-null status layout.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;

/**
 * 状态展示扇出函数——空态 / 网络错误 / 无网络 / 加载 / 隐藏。
 * {@link StatusPage} 的默认方法委托至此。
 */
public final class StatusHelper {

    /** 隐藏状态布局 — 若已隐藏则 no-op。 */
    public static void hideStatus(StatusPage activity) {
        StatusLayout statusLayout = activity.getStatusLayout();
        // A null layout is skipped as well, so calling this before the layout exists does nothing.
        if (statusLayout != null && statusLayout.isShow()) {
            statusLayout.hide();
        }
    }

    /** 空态 — 显示默认空数据图标 + 文字。 */
    public static void showEmptyStatus(StatusPage activity) {
        // This goes through the page's showStatus hook with a null click listener.
        activity.showStatus(R.drawable.status_empty_normal,
                R.string.status_layout_no_data, null);
    }

    /** 网络错误 — 根据网络可用性显示无网络/请求失败。 */
    public static void showNetworkStatus(StatusPage activity,
                                   View.OnClickListener onClickListener) {
        // The system ConnectivityManager is fetched through the status layout's context. If it
        // comes back null, the request-error state is shown further down.
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(
                activity.getStatusLayout().getContext(), ConnectivityManager.class);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With an active, connected network, the request-error icon and text are shown. A
            // missing or disconnected network shows the no-network pair instead. Both cases pass
            // the same retry listener.
            if (networkInfo != null && networkInfo.isConnected()) {
                activity.showStatus(R.drawable.status_error_ic,
                        R.string.status_layout_error_request, onClickListener);
            } else {
                activity.showStatus(R.drawable.status_nerwork_ic,
                        R.string.status_layout_error_network, onClickListener);
            }
        } else {
            // Without a ConnectivityManager the network cannot be checked, so this falls back to
            // the request-error pair.
            activity.showStatus(R.drawable.status_error_ic,
                    R.string.status_layout_error_request, onClickListener);
        }
    }

    /** 状态提示 — 从资源 ID 换算成 Drawable + 字符串。 */
    public static void showLoadingHint(StatusPage activity, int drawableId,
                                 int stringId,
                                 View.OnClickListener retryListener) {
        // ContextCompat.getDrawable and getString throw Resources.NotFoundException for an id that
        // does not exist.
        Context context = activity.getStatusLayout().getContext();
        activity.showStatusHint(ContextCompat.getDrawable(context,
                        drawableId),
                context.getString(stringId), retryListener);
    }

    /** 自定义图标 + 提示文字。 */
    public static void showStatusWithIcon(StatusPage activity, Drawable drawable,
                                    CharSequence hint,
                                    View.OnClickListener retryListener) {
        StatusLayout statusLayout = activity.getStatusLayout();
        statusLayout.show();
        statusLayout.setIcon(drawable);
        statusLayout.setHint(hint);
        statusLayout.setOnClickListener(retryListener);
    }

    /** 加载动画 — 使用内置动画资源, 无重试文字。 */
    public static void showLoadingAnim(StatusPage activity) {
        // The built-in raw animation is routed through the page's showLoadingAnimRes hook, so an
        // override there replaces it.
        activity.showLoadingAnimRes(R.raw.headloading);
    }

    /** 显示自定义动画资源。 */
    public static void showAnimStatus(StatusPage activity, int animResId) {
        StatusLayout statusLayout = activity.getStatusLayout();
        statusLayout.show();
        // The hint is cleared and the click listener removed, so no text or retry action left by
        // an earlier error state remains during the animation.
        statusLayout.setAnimResource(animResId);
        statusLayout.setHint("");
        statusLayout.setOnClickListener(null);
    }


    /** 状态提示 — 图标、文字均为资源 ID, 换算后经 showStatusHint 显示。 */
    public static void showResStatus(StatusPage activity, int drawableId, int stringId,
                                     View.OnClickListener retryListener) {
        // This delegates straight to showLoadingHint, so the two behave identically.
        showLoadingHint(activity, drawableId, stringId, retryListener);
    }

    private StatusHelper() {}
}
