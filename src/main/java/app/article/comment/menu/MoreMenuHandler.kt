/*
 * Handles a tap in the more-action menu opened for one article comment. It can copy the comment to
 * the clipboard with an attribution line, open the article share panel, request report data, or
 * ask for confirmation before deleting. The report request hands this handler to ReportCallback,
 * and the delete dialog hands the message and this handler to DeleteCommentDialogListener. Those
 * callbacks reach the fragment, message and list through this object's properties.
 */
package app.article.comment.menu

import android.view.View
import app.home.feed.MoreActionDialog
import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.MoreVO
import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.request.homepage.NewReportApi
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.http.EasyHttp

class MoreMenuHandler(val fragment: ArticleCommentFragment, val message: MapMessageVo?, val target: Any?) : MoreActionDialog.MoreItemListener {

    /** The comment the menu was opened for, under the name the delete and report callbacks read. */
    val item: MapMessageVo
        get() = message!!

    /** The list the comment is shown in (the fragment's hot or full comment list). */
    val adapter: Any?
        get() = target

    override fun onItemClick(vo: MoreVO?, view: View?, position: Int) {
        // A null vo gives a null moreId, which matches no branch, so nothing happens.
        when (vo?.moreId) {
            MoreVO.MoreType.copy.index -> message?.let {
                val text = it.content + " " + fragment.getString(R.string.copyright, it.user_info?.username, fragment.getString(R.string.app_name))
                ClipboardUtils.copyText(text)
                fragment.toast(R.string.copy_success)
            }

            MoreVO.MoreType.share.index -> fragment.showArticleSharePannel()

            MoreVO.MoreType.report.index -> {
                // The report data is requested for the article_comment module. The response goes
                // to ReportCallback, which keeps this handler.
                EasyHttp.get(fragment.activity).api(NewReportApi().setReportModule(ReportState.article_comment.tip)).request(ReportCallback(this))
            }

            MoreVO.MoreType.del.index -> {
                // Without a message, the whole click handler returns and no dialog is built.
                if (message == null) {
                    return
                }
                val dialog =
                    ConfirmDialog.ConfirmDialogBuilder2(fragment.requireActivity())
                        .setTitle(R.string.soft_tip)
                        .setMessage(R.string.map_dialog_del_message1)
                        .setCancel(fragment.getString(R.string.map_dialog_think_think))
                        .setConfirm(fragment.getString(R.string.map_dialog_yes))
                        .setListener(DeleteCommentDialogListener(message, this))
                // This branch only builds and shows the confirmation dialog. What happens on
                // confirm or cancel is up to DeleteCommentDialogListener.
                dialog.show()
            }

            // Never reached: the report item is already handled by the branch above
            MoreVO.MoreType.report.index -> {
                EasyHttp.get(fragment.activity).api(NewReportApi().setReportModule(ReportState.article_comment.tip)).request(ReportRequestCallback(this))
            }
        }
    }

}
