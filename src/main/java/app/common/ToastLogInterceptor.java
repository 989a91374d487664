/*
 * In debug builds, logs the file and line of the code that asked for the toast, with the toast
 * text, under the Timber tag "ToastUtils". It returns false in every case, so the toast itself
 * goes ahead.
 */
package app.common;

import android.widget.Toast;

import app.ui.ToastView;

import com.hjq.toast.IToastInterceptor;
import com.hjq.toast.ToastUtils;
import timber.log.Timber;

/**
 *  Toast 日志拦截器
 */
public final class ToastLogInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(Toast toast, CharSequence text) {
        if (ApiConfig.isDebug()) {
            // 获取打印 Toast 当前的线程堆栈
            StackTraceElement[] elements = new Throwable().getStackTrace();
            // The loop starts at index 2 to skip this method's own frame and the frame that called
            // it. It also skips frames without line numbers and frames inside ToastUtils or
            // ToastView, and logs only the first frame left.
            for (int i = 2; elements.length > 2 && i < elements.length; i++) {
                int lineNumber = elements[i].getLineNumber();
                // 获取调用位置的类名
                String className = elements[i].getClassName();
                if (lineNumber <= 0 || className.startsWith(ToastUtils.class.getName())
                        || className.startsWith(ToastView.class.getName())) {
                    continue;
                }
                Timber.tag("ToastUtils");
                Timber.i("(" + elements[i].getFileName() + ":" + lineNumber + ") " +
                        text.toString());
                break;
            }
        }
        return false;
    }
}
