package lib.app.core.feature.im.chat

import android.content.Intent
import app.helper.UserVOHelper
import app.manager.ActivityStack
import app.session.UserSession
import com.elveria.sheshu.function.login.ui.LoginActivity
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import timber.log.Timber

/**
 * The home screen's IM session watcher, set up right after the IM login: when the IM server ends
 * the session (the account signed in elsewhere, or its signature expired) the app's session is
 * cleared and the login screen opens, as for an expired token (ErrorHandler).
 */
object ImManager {

    private val listener = object : IMEventListener() {
        override fun onForceOffline() {
            Timber.e("IM: signed in on another device")
            backToLogin()
        }

        override fun onUserSigExpired() {
            Timber.e("IM: user signature expired")
            backToLogin()
        }
    }

    /** Adding the listener again is a no-op, so init can run on every home start. */
    @JvmStatic
    fun init() {
        TUIKit.addIMEventListener(listener)
    }

    private fun backToLogin() {
        val application = ActivityStack.getInstance().application ?: return
        UserVOHelper.getInstance().clear()
        UserSession.clear()
        val intent = Intent(application, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        application.startActivity(intent)
    }
}
