/*
 * Shows a report-success toast on the comment fragment once the article report post succeeds. It
 * reaches the fragment back through the submit and dialog callbacks. A failed post shows nothing.
 */
package app.article.comment.menu

import com.elveria.sheshu.R
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.hjq.http.listener.OnHttpListener

class ReportDialogResultCallback(private val submitCallback: ReportDialogSubmitCallback) : OnHttpListener<ReportResponse> {

    override fun onSucceed(response: ReportResponse?) {
        submitCallback.callback.listener.outer.fragment.toast(R.string.report_success)
    }

    override fun onFail(e: Exception?) {
    }
}
