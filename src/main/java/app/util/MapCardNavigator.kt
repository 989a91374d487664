package app.util

import android.content.Context
import app.session.UserSession
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.hjq.toast.ToastUtils

/** Opens a group's card page (router item 26) with the card's summary. */
object MapCardNavigator {

    private const val ITEM_MAP_CARD = 26

    /** Opens the card of [cardVO]. */
    @JvmStatic
    fun open(activity: Context, cardVO: MapCardVO) {
        WidgetEventFactory.Builder(activity)
            .withItemCodeNumber(ITEM_MAP_CARD)
            .putBundleValue("mapcard_vo", JsonUtils.toJson(cardVO))
            .open()
    }

    /** Same as [open]. */
    @JvmStatic
    fun openMapCard(activity: Context, cardVO: MapCardVO) = open(activity, cardVO)

    /** Same as [open]. */
    @JvmStatic
    fun showMapCard(activity: Context, cardVO: MapCardVO) = open(activity, cardVO)

    /**
     * Opens the card of a group from a list. A private group opens only for its members and its
     * author; anyone else is told it has turned private.
     */
    @JvmStatic
    fun openMap(activity: Context, vo: MapMyListVo) {
        val isAuthor = vo.author_user_info?.user_id?.let { it == UserSession.getUserId() } ?: false
        if (vo.join_state != "joined" && !isAuthor && vo.permission_key == "private") {
            ToastUtils.show("此小组已转为私密小组")
            return
        }
        val card = MapCardVO()
        card.map_id = vo.map_id
        card.title = vo.title
        card.placeCount = NumberUtils.toInt(vo.place_count)
        vo.article_info?.let { card.cardNum = it.total }
        open(activity, card)
    }
}
