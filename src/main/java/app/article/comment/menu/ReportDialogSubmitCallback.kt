package app.article.comment.menu

import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.request.homepage.ReportApi
import d.m.d.c_2

class ReportDialogSubmitCallback(val callback: ReportDialogCallback) : ReportDialogFragment.ReportListener2 {


    override fun onReportSubmit(reportVO: ReportVO?) {
        reportVO?.let {
            // Only the reason id and the article module name are sent. No comment id is attached.
            c_2.i(callback.listener.owner.fragment.activity).a(
                ReportApi(reportVO.id, ReportApi.ReportModule.article.name)
            ).r(ReportDialogResultCallback(this))
        }
    }

}
