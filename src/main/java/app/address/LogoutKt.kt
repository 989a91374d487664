/*
 * Signs the user out: drops the push alias, wipes cached user data and session state, finishes
 * tracked activities, logs out of Tencent IM, then opens the login screen.
 */
package app.address

import app.helper.UserVOHelper
import app.home.article.AppFragment
import app.manager.ActivityStack
import app.session.UserSession
import cn.jpush.android.api.JPushInterface
import com.elveria.sheshu.function.login.ui.LoginActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

fun logout(context: AppFragment<*>) {
    JPushInterface.deleteAlias(context.requireContext(), 2)
    UserVOHelper.getInstance().clear()
    UserSession.clear()
    UserSession.setLoggedIn(false)
    ActivityStack.getInstance().finishAll()

    // The login screen opens without waiting for this callback, whose success and error handlers
    // do nothing.
    V2TIMManager.getInstance().logout(object : V2TIMCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
        }
    })

    context.startActivity(LoginActivity::class.java)
}
