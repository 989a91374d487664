/*
 * Handles the report-data response for an article. On success, it saves the response and shows
 * ReportDialogFragment over the activity's content view. Submissions from that dialog go to
 * ReportDialogSubmitCallback. A failed request does nothing.
 */
package app.article.comment.menu

import app.session.UserSession
import app.util.JsonUtils
import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.hjq.http.listener.OnHttpListener

class ReportDialogCallback(val listener: ArticleMoreMenuListener) : OnHttpListener<ReportResponse> {

    override fun onSucceed(result: ReportResponse) {
        val module = ReportState.article
        // The response is stored as JSON under the article module's tip. The same key is passed to
        // setTip on the dialog below.
        UserSession.putString(module.tip, JsonUtils.toJson(result))
        ReportDialogFragment.newInstance().setReportListener(ReportDialogSubmitCallback(this)).setTip(module.tip).let { dialog ->
            listener.outer.fragment.activity!!.apply {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(android.R.id.content, dialog)
                // Adding to the back stack lets the back button remove the dialog.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    override fun onFail(e: Exception) {
    }

}
