/*
 * Handles the fetched report-reason menu for a comment. It caches the response as JSON in
 * UserSession under the article_comment tip key, then opens ReportDialogFragment with that key and
 * a ReportSelectListener, which leads on to the report request itself.
 */
package app.article.comment.menu

import app.session.UserSession
import app.util.JsonUtils
import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.hjq.http.listener.OnHttpListener

/**
 *    @desc   : 获取举报菜单回调
 */
class ReportCallback(val handler: MoreMenuHandler): OnHttpListener<ReportResponse> {
    override fun onFail(e: Exception) {
    }

    override fun onSucceed(result: ReportResponse) {
        UserSession.putString(ReportState.article_comment.tip, JsonUtils.toJson(result))
        //弹出举报菜单框
        val dialog = ReportDialogFragment.newInstance()
            .setListener(ReportSelectListener(this))
            .setTip(ReportState.article_comment.tip)
        // The dialog is added over android.R.id.content and put on the back stack, so Back removes
        // it; activity!! throws if the fragment is detached.
        val transaction = handler.fragment.activity!!.supportFragmentManager.beginTransaction()
        transaction.add(android.R.id.content, dialog)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
