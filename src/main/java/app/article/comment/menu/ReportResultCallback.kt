package app.article.comment.menu

import com.elveria.sheshu.R
import com.elveria.sheshu.http.response.homepage.ReportResponse
import d.m.d.l.e_2

/**
 *    @desc   : 举报结果反馈
 */
class ReportResultCallback(val selectListener: ReportSelectListener): e_2<ReportResponse> {
    override fun G0(e: Exception) {
    }

    /**
     * The success toast shows for any response, even null. Failures stay silent.
     */
    override fun D(response: ReportResponse?) {
        selectListener.callback.handler.fragment.toast(R.string.report_success)
    }
}
