package app.widget.event

import android.content.Context
import android.view.View
import app.ui.dialog.ConfirmDialog
import com.hjq.base.BaseDialog

/** The user confirmed the action a [SimpleEventDialog] asked about. */
interface SimpleCallback {
    fun onCompleted(context: Context?, view: View)
}

/**
 * Turns the router request into a confirmation: instead of opening a page, [SimpleEventDialog.open]
 * asks the user about the action the item code stands for and calls [callback] when confirmed.
 * The group member list uses it for code 15 (switch join approval; bundle "is_member_agree" = the
 * current setting) and code 13 (remove the member in bundle "vo", or hand the group over to them when
 * bundle "map_transfer" is 1).
 */
fun WidgetEventFactory.Builder.addSimpleEventPosNagCallback(callback: SimpleCallback): SimpleEventDialog =
    SimpleEventDialog(this, callback)

class SimpleEventDialog(private val builder: WidgetEventFactory.Builder, private val callback: SimpleCallback) {

    fun open() {
        val context = builder.context ?: return
        val (title, message) = when (builder.itemCode) {
            "15" -> if (builder.bundle?.getBoolean("is_member_agree") == true)
                "关闭入组审核" to "关闭后，申请加入的用户将直接成为小组成员"
            else
                "开启入组审核" to "开启后，申请加入的用户需要组长同意才能成为小组成员"
            "13" -> if (builder.bundle?.getInt("map_transfer") == 1)
                "转让小组" to "确定将小组转让给该成员吗？"
            else
                "移出成员" to "确定将该成员移出小组吗？"
            else -> "提示" to "确定执行此操作吗？"
        }
        ConfirmDialog.ConfirmDialogBuilder2(context)
            .setTitle(title)
            .setMessage(message)
            .setCancel("取消")
            .setConfirm("确定")
            .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                override fun onConfirm(dialog: BaseDialog) {
                    callback.onCompleted(context, dialog.window?.decorView ?: View(context))
                }
            })
            .show()
    }
}
