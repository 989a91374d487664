/*
 * Handles the server reply to pinning a map post: on success it marks the local MapDynamicVo as
 * top, shows a toast through the fragment reached via the menu listener, and posts a
 * MapDynamicUpdateEvent with true on the default EventBus; failures are passed on to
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

class AddTopCallback(
    private val mapDynamic: MapDynamicVo,
    context: Context,
    private val menuListener: ArticleMoreMenuListener
) : BaseResponseCallback<ArticleLikeResponse>(context) {
    override fun onFail(e: Exception?) {
        super.onFail(e)
    }

    override fun onSucceed(response: ArticleLikeResponse?) {
        menuListener.outer.fragment.showToast(R.string.edit_map_add_top)
        mapDynamic.setTop(true)
        EventBus
            .getDefault()
            .post(MapDynamicUpdateEvent(true, mapDynamic))
    }
}
