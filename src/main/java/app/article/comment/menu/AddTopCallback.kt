package app.article.comment.menu

import android.content.Context
import app.misc.MapDynamicUpdateEvent
import app.core.callback.BaseResponseCallback
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import l.b.a.c

class AddTopCallback(
    private val mapDynamic: MapDynamicVo,
    context: Context,
    private val menuListener: ArticleMoreMenuListener
) : BaseResponseCallback<ArticleLikeResponse>(context) {
    override fun G0(e: Exception?) {
        super.G0(e)
    }

    /**
     * The flag is set before the event is posted, so subscribers read the dynamic already marked
     * as top.
     */
    override fun D(response: ArticleLikeResponse?) {
        menuListener.outer.fragment.showToast(R.string.edit_map_add_top)
        mapDynamic.setTop(true)
        c
            .f()
            .q(MapDynamicUpdateEvent(true, mapDynamic))
    }
}
