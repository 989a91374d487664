package app.article.comment.menu

import com.elveria.sheshu.R
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.hjq.http.listener.OnHttpListener

/**
 *    @desc   : 举报结果反馈
 *
 * One class for both comment report chains: built from the picker chain (ReportSelectListener) or
 * from the submit chain (ReportSubmitCallback); the toast goes to the comment screen either reaches.
 */
class ReportResultCallback private constructor(
    val selectListener: ReportSelectListener?,
    private val submitCallback: ReportSubmitCallback?
) : OnHttpListener<ReportResponse> {

    constructor(selectListener: ReportSelectListener) : this(selectListener, null)

    constructor(submitCallback: ReportSubmitCallback) : this(null, submitCallback)

    override fun onFail(e: Exception) {
    }

    /**
     * The success toast shows for any response, even null. Failures stay silent.
     */
    override fun onSucceed(response: ReportResponse?) {
        if (selectListener != null) {
            selectListener.callback.handler.fragment.toast(R.string.report_success)
        }
        if (submitCallback != null) {
            submitCallback.requestCallback.menuHandler.fragment.toast(R.string.report_success)
        }
    }
}
