/*
 * Turns a failed request into user feedback. A null exception does nothing, and an exception that
 * is not a ResponseException just toasts its message. For a ResponseException, the message is
 * parsed as a JSON error body, handed to the callback, and then its HTTP status and body code pick
 * one reaction. The expired-token reaction sends the user to the login screen and clears the
 * stored user data.
 */
package app.error

import android.content.Context
import android.content.Intent
import app.helper.UserVOHelper
import app.manager.ActivityStack
import app.session.UserSession
import app.ui.dialog.ServiceMaintenanceDialog
import app.util.JsonUtils
import com.elveria.sheshu.function.login.ui.LoginActivity
import com.elveria.sheshu.http.module.ErrMsgBean
import com.hjq.http.exception.ResponseException
import com.hjq.toast.ToastUtils

fun handleRequestError(context: Context?, e: Exception?, callback: (ErrMsgBean?) -> Any) {
    e?.let {
        when (e) {
            is ResponseException -> {
                // If the message is null or fails to parse, the callback is never called and no
                // toast is shown.
                e.message?.let { JsonUtils.fromJson(it, ErrMsgBean::class.java) }?.apply {
                    callback.invoke(this)
                    when {
                        // Branches are tried in order, so a 5xx status wins even when the body
                        // code is 403013 or in the 400001..499999 range.
                        e.response.code() >= 500 -> {
                            ToastUtils.show("服务器在开小差，稍后重试")
                        }
                        (this.code == 403013 || e.response.code() == 401) -> {
                            //token过期
                            val application = ActivityStack.getInstance().application
                            val intent = Intent(application, LoginActivity::class.java).apply {
                                // Needed because the login screen is started from the application
                                // context, not from an activity.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            application.startActivity(intent)
                            ActivityStack.getInstance().finishActivity(LoginActivity::class.java)
                            UserVOHelper.getInstance().clear()
                            UserSession.clear()
                            context?.let { ServiceMaintenanceDialog.MaintenanceDialog(context).show() }
                        }
                        this.code in 400001..499999 -> {
                            ToastUtils.show(this.message)
                        }
                    }
                }

            }
            else -> ToastUtils.show(e.message)
        }
    }
}
