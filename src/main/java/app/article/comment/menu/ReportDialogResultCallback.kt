package app.article.comment.menu

import com.elveria.sheshu.R
import com.elveria.sheshu.http.response.homepage.ReportResponse
import d.m.d.l.e_2

class ReportDialogResultCallback(private val submitCallback: ReportDialogSubmitCallback) : e_2<ReportResponse> {

    override fun D(response: ReportResponse?) {
        // Any response, even null, only shows the success toast. Failures stay silent.
        submitCallback.callback.listener.owner.fragment.toast(R.string.report_success)
    }

    override fun G0(e: Exception?) {
    }
}
