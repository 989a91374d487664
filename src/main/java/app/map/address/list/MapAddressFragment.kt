/*
 * Shows a paged list of places, either for one map or, when the "other" flag is set, a user's
 * foot-trail places, and lets the owner add places. The factory arguments are read in initView.
 * They choose the request in createListRequest and supply the parsed map record the adapter is
 * built with. To add a place, a LocationInfo event with isMap set opens a confirm dialog, the
 * dialog posts MapAddAddressApi, and onSucceed reloads the list and broadcasts the new place.
 * EventBus subscribers keep rows in step with removals and recommendation changes and forward each
 * one to iGoToSeePlace, which must be assigned before items are clicked or events arrive.
 */
package app.map.address.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotation.SingleClick
import app.common.PermissionListener
import app.constant.MapAddressEventType
import app.home.article.BaseListAdapter
import app.home.article.BaseRefreshFragment
import app.map.card2.listener.MapAddressEventListener
import app.map.card.MapAddressAdapter
import app.feed.state.FlagPair
import app.misc.MapAddPlaceEvent
import app.misc.MapAddressRemovedEvent
import app.misc.MapDynamicSignEvent
import app.place.model.EventBusOpenSearch
import app.place.model.MapPlaceSelectedEvent
import d.e.a.j.l.model.MapRecommendChangedEvent
import app.core.common.http.request.ApiRequest
import app.topic.model.LocationInfo
import app.ui.dialog.ConfirmDialog
import app.util.JsonUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.function.map.SearchMapActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.map.MapAddressVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.request.map.FootAddressListApi
import com.elveria.sheshu.http.request.map.MapAddAddressApi
import com.elveria.sheshu.http.request.map.MapAddressListApi
import com.elveria.sheshu.http.response.map.MapAddAddressResponse
import com.elveria.sheshu.http.response.map.MapAddressResponse
import com.hjq.base.BaseDialog
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import org.greenrobot.eventbus.ThreadMode
import com.hjq.http.config.IRequestApi

class MapAddressFragment : BaseRefreshFragment() {

    companion object Factory{
        /**
         * Arguments for a map's own list: "vo" is a JSON string that initView parses into
         * MapMyListVo, and "other" stays unset, so MapAddressListApi is used.
         */
        fun newInstance(id: String?, vo: String?, isAdd: Boolean): MapAddressFragment {
            val fragment = MapAddressFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("vo", vo)
            bundle.putBoolean("is_add", isAdd)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Arguments for a foot-trail list: "other" true selects FootAddressListApi with this id
         * and keeps the add button hidden; "is_add" is absent, so isAdd falls back to false.
         */
        fun newFootInstance(other: Boolean, user_id: String?): MapAddressFragment {
            val fragment = MapAddressFragment()
            val bundle = Bundle()
            bundle.putString("id", user_id)
            bundle.putBoolean("other", other)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns null when the base adapter is not a MapAddressAdapter, so callers using it skip
     * their work instead of throwing.
     */
    private fun getMapAdapter(): MapAddressAdapter? {
        return adapter as? MapAddressAdapter
    }

    private var addressButtonLayout: LinearLayout? = null
    private var headImage: ImageView? = null
    private var buttonText: TextView? = null
    /**
     * True lets the add button open map search, false makes it only post a FlagPair event;
     * initView overwrites it from "is_add", so setIsAdd only lasts when called after initView.
     */
    private var isAdd: Boolean = false
    /**
     * Receives item selections and place-change notices; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iGoToSeePlace: MapAddressEventListener


    private var type = "0"
    private var mapId: String? = null
    private var mapMyList: MapMyListVo? = null
    private var userVo: UserVO? = null

    fun setIsAdd(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun getEmptyImageResId(): Int {
        return R.drawable.icon_null_pointer_mark_map
    }

    override fun getEmptyTextResId(): Int {
        return R.string.status_layout_no_data
    }

    override fun getLayoutId(): Int {
        return R.layout.item_map_common_recycleview
    }


    /**
     * Only an add-address response is handled here: the list is reloaded from the start, a toast
     * is shown, and MapAddPlaceEvent with the new place_id plus a place MapDynamicSignEvent are
     * posted; list responses fall through.
     */
    override fun onSucceed(result: Any?, req: IRequestApi?) {
        super.onSucceed(result, req)
        val response = result
        if (response is MapAddAddressResponse) {
            resetAndLoad()
            showTextToast(getString(R.string.map_card_add_address_success))
            val ev = MapAddPlaceEvent()
            ev.placeId = response.place_id
            ev.action = MapAddPlaceEvent.Action.addPlace.name
            EventBus.getDefault().post(ev)
            EventBus.getDefault().post(MapDynamicSignEvent(MapDynamicSignEvent.Type.place))

        }
    }

    override fun createAdapter(): BaseListAdapter<*> {
        // Throws ClassCastException if the host activity is not an AppActivity.
        val appActivity = attachActivity as AppActivity<*>
        return MapAddressAdapter(appActivity, mapMyList)
    }

    override fun createListRequest(): ApiRequest {
        // Both sources read the same "id" argument: a user id for foot-trail lists, otherwise the
        // map id.
        if (getBoolean("other")) {
            return FootAddressListApi(getString("id"))
        } else {
            return MapAddressListApi(mapId)
        }
    }

    override fun getListResponseClass(): Class<out HttpData<*>?> {
        return MapAddressResponse::class.java
    }

    override fun parseList(result: Any): MutableList<*>? {
        // Any result that is not a MapAddressResponse throws here.
        return (result as MapAddressResponse).data as MutableList<*>?
    }

    override fun initView() {
        // Throws if the fragment was created without an arguments bundle.
        mapId = getBundle()!!.getString("id")
        isAdd = getBoolean("is_add", false)
        mapMyList = JsonUtils.fromJson(getBundle()!!.getString("vo"), MapMyListVo::class.java)
        // Arguments are read before super.initView so that anything it builds from mapId or
        // mapMyList sees the values.
        super.initView()
        // Pull-to-refresh is disabled, so the first page comes only from the explicit loadData
        // call.
        refreshLayout.setEnableRefresh(false)
        loadData()
        bindAddressButton()
    }

    private fun bindAddressButton() {
        // Foot-trail lists leave the button hidden and without a click listener.
        if (getBoolean("other", false)) return
        addressButtonLayout = findViewById(R.id.ll_item_address_buton)
        headImage = findViewById(R.id.iv_item_address_buton)
        buttonText = findViewById(R.id.tv_item_address_buton)
        addressButtonLayout?.visibility = View.VISIBLE
        addressButtonLayout?.setOnClickListener {
            Timber.d("SearchMapActivity:%s", "SearchMapActivity")
            openSearchMap()
        }
    }

    /**
     * 可添加时打开地图搜索（需定位权限），否则发送事件
     */
    private fun openSearchMap() {
        // With location granted, search opens at once; otherwise the permission is requested and
        // search opens only if every permission was granted, while a denial does nothing.
        if (isAdd) {
            if (XXPermissions.isGranted(attachActivity, "android.permission.ACCESS_FINE_LOCATION")) {
                val i = Intent(attachActivity, SearchMapActivity::class.java)
                i.putExtra("type", true)
                startActivity(i)
            } else {
                XXPermissions.with(attachActivity)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .request(object : PermissionListener() {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (allGranted) {
                                val i = Intent(attachActivity, SearchMapActivity::class.java)
                                i.putExtra("type", true)
                                startActivity(i)
                            }
                        }
                    })
            }
        } else {
            EventBus.getDefault().post(FlagPair(false, true))
        }
    }

    @SingleClick
    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        openPlaceDetail(recyclerView, itemView, position)
    }

    private fun openPlaceDetail(recyclerView: RecyclerView, itemView: View, position: Int) {
        // Unlike getMapAdapter, this cast throws for another adapter type; a null row is ignored.
        var vo = (adapter as MapAddressAdapter).data?.get(position)
        if (vo != null) {
            val pid = vo.place_id
            val selectedEvent = MapPlaceSelectedEvent(pid)
            selectedEvent.placeInfo = vo.place_info
            iGoToSeePlace.onPlaceSelected(selectedEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ev: LocationInfo) {
        // Events without isMap are ignored; confirming posts the chosen placeInfo to the current
        // mapId, and the reply arrives in onSucceed, while cancelling does nothing.
        if (ev.isMap) {
            ConfirmDialog.ConfirmDialogBuilder2(attachActivity)
                .setTitle(R.string.map_add_place_title)
                .setMessage(R.string.map_add_place_content)
                .setCancel(getString(R.string.map_dialog_think_think))
                .setConfirm(getString(R.string.map_dialog_yes))
                .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                    override fun onConfirm(dialog: BaseDialog) {
                        val addAddressApi = MapAddAddressApi(mapId, ev.placeInfo)
                        requestPost(addAddressApi, MapAddAddressResponse::class.java)
                    }

                    override fun onCancel(dialog: BaseDialog) {

                    }
                })
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ev: MapAddressRemovedEvent) {
        var addressVo:MapAddressVo ?=null
        var data = getMapAdapter()?.data
        if (data != null){
            // The whole list is scanned and only the last matching row is kept, so one row is
            // removed per event: rows A, B, A with placeId A lose only the third row.
            for (i in 0 until data.size){
                if (ev.placeId == data[i]?.place_id){
                    addressVo = data[i]
                }
            }
        }
        if (addressVo != null){
            getMapAdapter()?.removeElement(addressVo)
        }
        // The listener is notified even when no row matched.
        iGoToSeePlace?.onPlaceChanged(MapAddressEventType.REMOVE_PLACE.type, ev.placeId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusOpenSearch) {
        if (event.type == 1) {
            // 打开搜索
            openSearchMap()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ev: MapRecommendChangedEvent) {
        // Size falls back to 0 when the adapter or data is missing. Every row with the matching
        // place_id gets the new flag and is redrawn with itself as the change payload.
        val size = getMapAdapter()?.data?.size?: 0
        for (i in 0 until size) {
            val pid = getMapAdapter()?.data?.get(i)?.place_id
            if (ev.placeId == pid) {
                getMapAdapter()?.data?.get(i)?.is_recommend = ev.isRecommend
                val data = getMapAdapter()?.data?.get(i)
                (adapter as? RecyclerView.Adapter<*>)?.notifyItemChanged(i, data)
            }
        }

        //通知
        if (ev.isRecommend) {
            // The listener is told of the recommend or un-recommend change whether or not any row
            // matched.
            iGoToSeePlace?.onPlaceChanged(MapAddressEventType.RECOMMEND_PLACE.type, ev.placeId)
        } else {
            iGoToSeePlace?.onPlaceChanged(MapAddressEventType.UN_RECOMMEND_PLACE.type, ev.placeId)
        }

    }


    override fun shouldReportTrace(): Boolean {
        // Tracing is reported only for the owner's map list, not for foot-trail lists.
        return !getBoolean("other", false)
    }
}
