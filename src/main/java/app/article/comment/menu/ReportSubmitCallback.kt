/*
 * Posts the reason the user picked in the report dialog for the comment held by the menu handler.
 * It sends the reason id, the article_comment module name, and the comment id as both data and
 * comment_id, then passes the reply to ReportResultCallback.
 */
package app.article.comment.menu

import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.request.homepage.ReportApi
import com.hjq.http.EasyHttp

class ReportSubmitCallback(val requestCallback: ReportRequestCallback) : ReportDialogFragment.ReportListener2 {


    override fun onReportSubmit(reportVO: ReportVO?) {
        // A null reportVO sends no request.
        reportVO?.let {
            // The message is read with `!!`, so a handler with no message throws here.
            EasyHttp.post(requestCallback.menuHandler.fragment.activity)
                .api(
                    ReportApi(reportVO.id, ReportApi.ReportModule.article_comment.name).setData(requestCallback.menuHandler.message!!.comment_id).setComment_id(requestCallback.menuHandler.message!!.comment_id)
                )
                .request(ReportResultCallback(this))
        }
    }

}
