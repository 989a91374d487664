/*
 * Handles the reply to unpinning a map post: on success it clears the top flag on the local
 * MapDynamicVo, toasts, and posts a MapDynamicUpdateEvent with false; failures go to
 * BaseResponseCallback.onFail.
 */
package app.article.comment.menu

import android.content.Context
import app.misc.MapDynamicUpdateEvent
import app.core.callback.BaseResponseCallback
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import org.greenrobot.eventbus.EventBus

class RemoveTopCallback(
    private val mapDynamic: MapDynamicVo,
    context: Context,
    private val menuListener: ArticleMoreMenuListener
) : BaseResponseCallback<ArticleLikeResponse>(context) {
    override fun onFail(e: Exception?) {
        super.onFail(e)
    }

    override fun onSucceed(response: ArticleLikeResponse?) {
        mapDynamic.setTop(false)
        menuListener.outer.fragment.showToast(R.string.edit_map_remove_top)
        EventBus
            .getDefault()
            .post(MapDynamicUpdateEvent(false, mapDynamic))
    }
}
