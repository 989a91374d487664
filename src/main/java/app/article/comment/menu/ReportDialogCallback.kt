package app.article.comment.menu

import app.core.session.UserSession
import app.core.util.JsonUtils
import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.response.homepage.ReportResponse
import d.m.d.l.e_2

class ReportDialogCallback(val listener: ArticleMoreMenuListener) : e_2<ReportResponse> {

    override fun D(result: ReportResponse) {
        val module = ReportState.article
        // Same flow as ReportRequestCallback, but under the article tip key. It reaches the
        // fragment through listener.owner.
        UserSession.putString(module.tip, JsonUtils.toJson(result))
        ReportDialogFragment.newInstance().setReportListener(ReportDialogSubmitCallback(this)).setTip(module.tip).let { dialog ->
            listener.owner.fragment.activity!!.apply {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.f(android.R.id.content, dialog)
                transaction.k(null)
                transaction.n()
            }
        }
    }

    override fun G0(e: Exception) {
    }

}
