/*
 * Handles the report-data response for a comment. On success, it saves the response and shows
 * ReportDialogFragment over the activity's content view. Submissions from that dialog go to
 * ReportSubmitCallback. A failed request does nothing.
 */
package app.article.comment.menu

import app.session.UserSession
import app.util.JsonUtils
import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.hjq.http.listener.OnHttpListener

class ReportRequestCallback(val menuHandler: MoreMenuHandler) : OnHttpListener<ReportResponse> {

    override fun onSucceed(result: ReportResponse) {
        val module = ReportState.article_comment
        // The response is stored as JSON under the article_comment tip. The dialog is given the
        // same key through setTip.
        UserSession.putString(module.tip, JsonUtils.toJson(result))
        ReportDialogFragment.newInstance().setReportListener(ReportSubmitCallback(this)).setTip(module.tip).let { dialog ->
            menuHandler.fragment.activity!!.apply {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(android.R.id.content, dialog)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    override fun onFail(e: Exception) {
    }

}
