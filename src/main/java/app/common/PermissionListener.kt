package app.common

import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.ToastUtils

/**
 * A permission request's result: subclasses act on [onGranted]; a refusal is told to the user
 * (and, when the system will not ask again, that the permission is turned on in the settings).
 */
abstract class PermissionListener : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        ToastUtils.show(if (never) "权限已被永久拒绝，请在系统设置中开启" else "未获得所需权限")
    }
}
