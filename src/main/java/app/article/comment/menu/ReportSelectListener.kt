/*
 * When a reason is picked in the report dialog, posts a ReportApi request for the handler's
 * comment under the article_comment module and reports the result through ReportResultCallback.
 */
package app.article.comment.menu

import app.home.feed.ReportDialogFragment
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.request.homepage.ReportApi
import com.hjq.http.EasyHttp

/**
 *    @desc   : 举报菜单类型选择监听
 */
class ReportSelectListener(val callback: ReportCallback) : ReportDialogFragment.ReportListener2 {
    override fun onReportSubmit(vo: ReportVO?) {
        // A null selection sends no request.
        if (vo == null) {
            return
        }
        EasyHttp.post(callback.handler.fragment.activity)
            .api(
                ReportApi(vo.getId(), ReportApi.ReportModule.article_comment.name)
                    .setData(callback.handler.item.getComment_id())
                    .setComment_id(callback.handler.item.getComment_id())
            )
            .request(ReportResultCallback(this))
    }
}
