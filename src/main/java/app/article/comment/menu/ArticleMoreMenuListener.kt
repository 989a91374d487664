/*
 * Dispatches taps from the article's more-actions dialog to copy, report, map, delete, share and
 * pin actions. Most branches read the article or map post from the fragment at tap time. Branches
 * that confirm first pass this listener to a ConfirmDialog listener. Branches that call the server
 * pass it to a callback. Those classes then go back through it to the fragment when the dialog
 * closes or the reply arrives.
 */
package app.article.comment.menu

import android.view.View
import app.widget.event.WidgetEventFactory
import app.home.feed.MoreActionDialog
import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.MoreVO
import com.elveria.sheshu.http.request.homepage.NewReportApi
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.request.map.MapPlaceAddTopsApi
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.http.EasyHttp

/**
 * outer is public because the dialog listeners and callbacks in this package reach the fragment
 * through it.
 */
class ArticleMoreMenuListener(
    val outer: ArticleCommentFragment.MenuClickListener
) : MoreActionDialog.MoreItemListener {
    override fun onItemClick(vo: MoreVO?, view: View?, position: Int) {
        // A null vo gives a null id, which matches no branch below, so the tap is ignored; an id
        // not listed is ignored the same way.
        val id: Int? = vo?.moreId
        when {
            // 复制
            id == MoreVO.MoreType.copy.index -> {
                ArticleCommentFragment.findDetailLayout(outer.fragment)?.detailView?.articleNewVO?.let {
                    ClipboardUtils.copyText(
                        "${it.content} ${
                            outer.fragment.getString(
                                R.string.copyright,
                                it.author_user_info?.username,
                                outer.fragment.getString(com.umeng.R.string.app_name)
                            )
                        }"
                    )
                    outer.fragment.showToast(R.string.copy_success)
                }
            }
            // 举报
            id == MoreVO.MoreType.report.index -> {
                ArticleCommentFragment.findDetailLayout(outer.fragment)?.detailView?.apply {
                    articleNewVO?.let {
                        // Fetches the report options with a GET for the article module; the
                        // request goes out only when the detail view holds an article, and
                        // ReportDialogCallback receives this listener.
                        EasyHttp.get(outer.fragment.requireHostActivity())
                            .api(NewReportApi().setReportModule(ReportState.article.tip))
                            .request(ReportDialogCallback(this@ArticleMoreMenuListener))
                    }
                }
            }
            // 移出地图
            id == MoreVO.MoreType.moveOutMaps.index -> {
                // No article is read here; the confirm listener looks it up again when the user
                // agrees.
                ConfirmDialog.ConfirmDialogBuilder2(outer.fragment.requireContext())
                    .setTitle(R.string.map_dialog_remove_dynamic)
                    .setMessage(R.string.map_dialog_remove_dynamic_msg)
                    .setNegativeButton(outer.fragment.getString(R.string.map_dialog_think_think))
                    .setPositiveButton(outer.fragment.getString(R.string.map_dialog_yes))
                    .setListener(RemoveMapDynamicConfirmListener(this))
                    .show()
            }
            // 关联地图
            id == MoreVO.MoreType.relationMaps.index -> {
                // The flag is raised before open() so it is already set whatever the widget does
                // next.
                outer.fragment.pickingMap = true
                WidgetEventFactory.Builder(outer.fragment.requireHostActivity())
                    .withItemCodeNumber(35)
                    .open()
            }
            // 删除
            id == MoreVO.MoreType.del.index -> {
                // The article is captured now and passed to the delete listener, so a later
                // confirm deletes this one.
                ArticleCommentFragment.findDetailLayout(outer.fragment)?.detailView?.articleNewVO?.let {
                    ConfirmDialog.ConfirmDialogBuilder2(outer.fragment.requireContext())
                        .setTitle(R.string.soft_tip)
                        .setMessage(R.string.map_dialog_del_article)
                        .setNegativeButton(outer.fragment.getString(R.string.map_dialog_think_think))
                        .setPositiveButton(outer.fragment.getString(R.string.map_dialog_yes))
                        .setListener(
                            ArticleDeleteConfirmListener(
                                it,
                                this@ArticleMoreMenuListener
                            )
                        )
                        .show()
                }
            }
            // 分享
            id == MoreVO.MoreType.share.index -> {
                ArticleCommentFragment.shareArticle(outer.fragment)
            }
            // 置顶地图内容
            id == MoreVO.MoreType.topPlace.index -> {
                ArticleCommentFragment.findCurrentMapDynamic(outer.fragment)?.let {
                    // Pinning and unpinning share MapPlaceAddTopsApi with the same map and article
                    // ids; only the verb differs, POST here adds the pin and DELETE below removes
                    // it.
                    EasyHttp.post(outer.fragment.requireHostActivity())
                        .api(MapPlaceAddTopsApi(it.map_info.map_id, it.article_id))
                        .request(AddTopCallback(it, outer.fragment.requireHostActivity(), this@ArticleMoreMenuListener))
                }
            }
            // 取消置顶地图内容
            id == MoreVO.MoreType.cancelTop.index -> {
                ArticleCommentFragment.findCurrentMapDynamic(outer.fragment)?.let {
                    EasyHttp.delete(outer.fragment.requireHostActivity())
                        .api(MapPlaceAddTopsApi(it.map_info.map_id, it.article_id))
                        .request(RemoveTopCallback(it, outer.fragment.requireHostActivity(), this@ArticleMoreMenuListener))
                }
            }
        }
    }
}
