package app.article.comment.menu

import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.request.homepage.ReportApi
import com.toolkit.http.ApiClient

class ReportDialogSubmitCallback(val callback: ReportDialogCallback) : ReportDialogFragment.ReportListener2 {


    override fun onReportSubmit(reportVO: ReportVO?) {
        reportVO?.let {
            // Only the reason id and the article module name are sent. No comment id is attached.
            ApiClient.post(callback.listener.outer.fragment.activity).api(
                ReportApi(reportVO.id, ReportApi.ReportModule.article.name)
            ).request(ReportDialogResultCallback(this))
        }
    }

}
