package app.article.comment.menu

import com.elveria.sheshu.R
import com.elveria.sheshu.http.response.homepage.ReportResponse
import d.m.d.l.e_2

class ReportResultCallback(private val submitCallback: ReportSubmitCallback) : e_2<ReportResponse> {

    /**
     * Any response, even null, only shows the success toast. Failures stay silent.
     */
    override fun D(response: ReportResponse?) {
        submitCallback.requestCallback.menuHandler.fragment.toast(R.string.report_success)
    }

    override fun G0(e: Exception) {
    }
}
