package app.address

import app.helper.UserVOHelper2
import app.home.article.AppFragment
import app.session.ActivityStack
import app.session.UserSession
import cn.jpush.android.api.JPushInterface
import com.elveria.sheshu.function.login.ui.LoginActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * The logout callbacks are empty, so the login screen opens without waiting for the IM logout, and
 * a failed IM logout is ignored.
 */
fun logout(context: AppFragment<*>) {
    JPushInterface.deleteAlias(context.hostContext(), 2)
    UserVOHelper2.getInstance().clear()
    UserSession.clear()
    UserSession.setLoggedIn(false)
    ActivityStack.getInstance().finishAll()

    V2TIMManager.getInstance().logout(object : V2TIMCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
        }
    })

    context.launchActivity(LoginActivity::class.java)
}
