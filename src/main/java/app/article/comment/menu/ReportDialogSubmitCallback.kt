package app.article.comment.menu

import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.request.homepage.ReportApi
import com.hjq.http.EasyHttp

class ReportDialogSubmitCallback(val callback: ReportDialogCallback) : ReportDialogFragment.ReportListener2 {


    override fun onReportSubmit(reportVO: ReportVO?) {
        reportVO?.let {
            // The reason id, the article module name and the shown article's id (as data) are sent.
            EasyHttp.post(callback.listener.outer.fragment.activity).api(
                ReportApi(reportVO.id, ReportApi.ReportModule.article.name)
                    .setData(ArticleCommentFragment.findDetailLayout(callback.listener.outer.fragment)?.detailView?.articleNewVO?.article_id)
            ).request(ReportDialogResultCallback(this))
        }
    }

}
