package app.article.comment.menu

import app.core.session.UserSession
import app.core.util.JsonUtils
import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.response.homepage.ReportResponse
import d.m.d.l.e_2

class ReportRequestCallback(val menuHandler: MoreMenuHandler) : e_2<ReportResponse> {

    override fun D(result: ReportResponse) {
        val module = ReportState.article_comment
        // Stores the response as JSON under the article_comment tip key, and the dialog gets the
        // same key through setTip.
        UserSession.putString(module.tip, JsonUtils.toJson(result))
        ReportDialogFragment.newInstance().setReportListener(ReportSubmitCallback(this)).setTip(module.tip).let { dialog ->
            menuHandler.fragment.activity!!.apply {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.f(android.R.id.content, dialog)
                transaction.k(null)
                transaction.n()
            }
        }
    }

    /**
     * Failures are ignored, so no dialog appears.
     */
    override fun G0(e: Exception) {
    }

}
