/** Stand-in for hjq ToastUtils (not served by Maven Central): sees every toast first and may stop it. */
package com.hjq.toast;

import android.widget.Toast;

public interface IToastInterceptor {
    /** Returns true to stop the toast from showing. */
    boolean intercept(Toast toast, CharSequence text);
}
