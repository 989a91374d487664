/*
 * Screen for one group on a Mapbox map. It reads the card from the mapcard_vo argument; loadGroup
 * then requests the group details and the place list, and onSucceed routes each reply by its type.
 * The details fill the group sheet, set the owner and member controls, and build the three tabs
 * once. The place list becomes markers through AmapGroupManager, whose listener sends marker taps
 * back to this fragment. Choosing a place loads its details; storing them in mapAddressVo replaces
 * the group sheet with the place sheet, and showGroupSheet switches back. EventBus events reload
 * the group or its places or change single markers, and the map view is passed the fragment's
 * lifecycle calls.
 */
package app.map.card2

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.MapCardBinding
import app.home.article.BaseBindingFragment
import app.home.city.event.LoginChangeEvent
import app.map.address.list.MapAddressFragment
import app.map.address.list.MapCommentFragment
import app.map.address.list.MapDynamicFragment
import app.map.card.MapCardPlaceAdapter
import app.map.marker.AmapGroupManager
import app.map.marker.MapBoxManager
import app.misc.MapAddPlaceEvent
import app.misc.MapAddressChangeEvent
import app.place.model.EventBusOpenSearch
import app.session.UserSession
import app.share.provider.ShareItemProvider
import app.share.provider.ShareManager
import app.share.provider.ShareType
import app.ui.map.model.RecommendAction
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.MapNavigator
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity
import com.elveria.sheshu.http.module.NavigationVO
import com.elveria.sheshu.http.module.map.MapAddressDetailsVo
import com.elveria.sheshu.http.module.map.MapAllPlacesVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.MapPutVo
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.module.map.enums.ShareImgState
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi
import com.elveria.sheshu.http.request.map.GetMapDateilApi
import com.elveria.sheshu.http.request.map.JoinMapApi
import com.elveria.sheshu.http.request.map.MapAddressListApi
import com.elveria.sheshu.http.request.share.ShareMapApi
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.elveria.sheshu.http.response.map.JoinMapResponse
import com.elveria.sheshu.http.response.map.MapAddressDetailsReponse
import com.elveria.sheshu.http.response.map.MapAddressResponse
import com.elveria.sheshu.http.response.map.MapDateilResponse
import com.elveria.sheshu.http.response.map.ShareMapReponse
import com.elveria.sheshu.ui.activity.ImageSelectActivity
import com.google.android.material.tabs.TabLayout
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mapbox.mapboxsdk.Mapbox
import com.hjq.http.EasyHttp
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A group's card (router item 26, opened with "mapcard_vo" = a MapCardVO as JSON): the group's
 * places as photo markers on the map, and a bottom sheet with the group (cover, title, counts,
 * join / members / edit / manage) over the tabs places, posts and message board. Picking a place
 * on the map or in the places tab selects its marker and shows the place sheet (its posts, likes,
 * punch clock, navigation). The group's activity, when it has one, sits on the bar at the top.
 */
class MapCardAmapFragment : BaseBindingFragment<MapCardBinding>(), MapBoxManager.PlaceSelectListener {

    /** The card as opened (map_id always, title / invite_id / place_id when the caller knew them). */
    var mapCardVo: MapCardVO? = null

    /** The group as the server has it, once loaded. */
    var mapListVo: MapMyListVo? = null

    /** The place selected last (map tap or list pick). */
    var placeId: String? = null

    /**
     * Created in initView and used to show, select, change and finally destroy the markers. It is
     * null before initView.
     */
    var amapGroupManager: AmapGroupManager? = null

    /** The marker engine of [amapGroupManager]. */
    var mapBoxManager: MapBoxManager? = null

    /** The details of the selected place; setting them shows the place sheet. */
    var mapAddressVo: MapAddressDetailsReponse? = null
        set(value) {
            // A null value, or one without data, is stored but leaves the current sheet showing.
            field = value
            value?.data?.let { showPlaceSheet(it) }
        }

    /**
     * Lazy, so one adapter serves the place sheet for the fragment's whole life and is refilled
     * with each place's posts.
     */
    private val placeAdapter: MapCardPlaceAdapter by lazy { MapCardPlaceAdapter() }
    /**
     * Null until the first group reply. Once it is set, bindGroup does not add the tabs again on
     * later reloads.
     */
    private var tabFragments: List<Fragment>? = null

    override fun getLayoutId(): Int = R.layout.map_details_activity

    override fun isEventBusEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view of the layout needs the SDK set up before it is inflated.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_access_token))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view's lifecycle starts here with the saved state; the overrides at the end pass
        // on the rest.
        binding!!.mapView.onCreate(savedInstanceState)
    }

    override fun initView() {
        mapCardVo = JsonUtils.fromJson(getString("mapcard_vo"), MapCardVO::class.java)
        // Marker taps and map resets from the manager come back to this fragment through
        // PlaceSelectListener.
        val manager = AmapGroupManager(attachActivity)
        manager.placeSelectListener = this
        amapGroupManager = manager
        mapBoxManager = manager.mapBoxManager

        val b = binding!!
        // The activity bar, the place sheet and the punch clock start hidden; the group and place
        // replies show them when they apply.
        b.llArgGameBg.visibility = View.GONE
        b.llBottomAloneSheet.visibility = View.GONE
        b.llPunchClock.visibility = View.GONE
        b.ivCardExit.setOnClickListener { finish() }
        b.ivCardRetreat.setOnClickListener { showGroupSheet() }
        b.mapFull.setOnClickListener {
            // The camera can move only once the map has loaded.
            if (mapBoxManager?.isStyleLoaded == true) mapBoxManager?.clearSelectedMarker()
            showGroupSheet()
        }
        b.mapLocation.setOnClickListener { showMyLocation() }
        b.mapRoute.setOnClickListener { navigateToSelectedPlace() }
        b.mapAddMark.setOnClickListener { addPlace() }
        b.btShare.setOnClickListener { mapListVo?.let { shareInvite(it) } }
        b.llPunchClock.setOnClickListener { punchClock() }

        val sheet = b.includeSheet
        // The title from the argument shows at once; bindGroup replaces it with the server's
        // title.
        mapCardVo?.title?.let { sheet.tvMapTitle.text = it }
        sheet.btJoin.setOnClickListener { join() }
        sheet.btMembers.setOnClickListener { openWithGroup(36) }
        sheet.btManage.setOnClickListener { openWithGroup(997) }
        // Editing needs only the map_id from the argument, so it works before the group has
        // loaded. The members (36) and manage (997) buttons wait for mapListVo.
        sheet.btEdit.setOnClickListener {
            WidgetEventFactory.Builder(attachActivity)
                .withItemCodeNumber(801)
                .putBundleValue("id", mapCardVo?.map_id)
                .open()
        }

        val alone = b.includeAloneSheet
        // Two staggered columns for the selected place's posts.
        alone.aloneRecyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        alone.aloneRecyclerview.adapter = placeAdapter
        placeAdapter.setOnItemActionListener(PlacePostActions())
    }

    override fun initData() {
        loadGroup()
    }

    private fun loadGroup() {
        // With no map_id in the argument, nothing is requested and the screen stays empty.
        val mapId = mapCardVo?.map_id ?: return
        // The two requests run on their own. showPlaces reads only mapCardVo, so it works
        // whichever reply comes first.
        requestDelete(GetMapDateilApi(mapId), MapDateilResponse::class.java)
        requestDelete(MapAddressListApi(mapId), MapAddressResponse::class.java)
    }

    override fun onSucceed(result: Any?, request: IRequestApi?) {
        super.onSucceed(result, request)
        // Only the first entry of the detail list is bound.
        when (result) {
            is MapDateilResponse -> result.data?.firstOrNull()?.let { bindGroup(it) }
            is MapAddressResponse -> showPlaces(result)
            is JoinMapResponse -> {
                showResToast(R.string.map_card_request_join_success)
                // the group lists reload, and so does this card (onGroupChanged)
                org.greenrobot.eventbus.EventBus.getDefault().post(LoginChangeEvent())
            }
        }
    }

    /**
     * A missing author id never counts as owner, even when the session's user id is null as well.
     */
    private fun isOwner(vo: MapMyListVo): Boolean =
        vo.author_user_info?.user_id != null && vo.author_user_info.user_id == UserSession.getUserId()

    /**
     * An owner counts as a member whatever join_state says; no state other than joined does.
     */
    private fun isMember(vo: MapMyListVo): Boolean = isOwner(vo) || vo.join_state == "joined"

    private fun bindGroup(vo: MapMyListVo) {
        mapListVo = vo
        // Kept in step so code that reads only mapCardVo sees the server's title.
        mapCardVo?.title = vo.title
        val b = binding ?: return
        val sheet = b.includeSheet
        sheet.setMapInfo(vo)
        sheet.tvMapTitle.text = vo.title
        sheet.tvMapIntro.text = vo.introduction
        // Example: place_count "12" and 30 members fill map_card_info with 12 and 30; missing
        // values give "0" and 0.
        sheet.tvMapInfo.text = getString(R.string.map_card_info, vo.place_count ?: "0", vo.member_info?.total ?: 0)
        ImageLoader.load(sheet.ivMapCover, vo.img_info?.url)
        val owner = isOwner(vo)
        sheet.btEdit.visibility = if (owner) View.VISIBLE else View.GONE
        sheet.btManage.visibility = if (owner) View.VISIBLE else View.GONE
        // Three cases: a member gets no join button; pending shows it disabled with the auditing
        // label; any other state shows it enabled with the join label.
        when {
            isMember(vo) -> {
                sheet.btJoin.visibility = View.GONE
            }
            vo.join_state == "pending" -> {
                sheet.btJoin.visibility = View.VISIBLE
                sheet.btJoin.text = getString(R.string.map_card_request_jauditing)
                sheet.btJoin.isEnabled = false
            }
            else -> {
                sheet.btJoin.visibility = View.VISIBLE
                sheet.btJoin.text = getString(R.string.map_card_request_join)
                sheet.btJoin.isEnabled = true
            }
        }
        // The add-place button on the map is shown to members only.
        b.mapAddMark.visibility = if (isMember(vo)) View.VISIBLE else View.GONE
        bindActivity(vo)
        // Reloads, such as the one after a join, rebind the sheet but keep the tabs built from the
        // first reply, including the member flag they were given then.
        if (tabFragments == null) setUpTabs(vo)
    }

    /** The group's activity (a web page), if any, on the bar at the top. */
    private fun bindActivity(vo: MapMyListVo) {
        val b = binding ?: return
        val activity = vo.activity_info
        // Both a missing activity and an empty url hide the bar.
        if (activity?.activity_url.isNullOrEmpty()) {
            b.llArgGameBg.visibility = View.GONE
            return
        }
        b.llArgGameBg.visibility = View.VISIBLE
        b.tvArgGameName.text = activity!!.title
        b.tvArgToGame.text = activity.label
        ImageLoader.load(b.ivArgImg, activity.icon_url)
        // A group's game: the bar's label is the game's state, and the game button acts on it.
        val game = vo.game_info
        b.llArgGameBg.setOnClickListener(if (game != null) JalroBexClickListener(game, this, game) else MapUrlClickListener(activity.activity_url, this))
    }

    private fun setUpTabs(vo: MapMyListVo) {
        val mapId = vo.map_id
        val member = isMember(vo)
        val places = MapAddressFragment.newInstance(mapId, JsonUtils.toJson(vo), member)
        places.iGoToSeePlace = MapPlaceManageListener(places, this)
        val posts = MapDynamicFragment.newAddInstance(mapId, vo.title, member)
        val board = MapCommentFragment.newInstance(mapId, vo.author_user_info?.user_id)
        val fragments = listOf<Fragment>(places, posts, board)
        tabFragments = fragments
        val transaction = childFragmentManager.beginTransaction()
        // All three tabs are added at once and every one after the first is hidden, so switching
        // tabs only shows and hides them and each keeps its state.
        fragments.forEachIndexed { index, fragment ->
            transaction.add(R.id.fl_tab_content, fragment)
            if (index > 0) transaction.hide(fragment)
        }
        // commitAllowingStateLoss lets a late reply build the tabs even after the fragment's state
        // has been saved.
        transaction.commitAllowingStateLoss()

        val tabs = binding!!.includeSheet.tabLayout
        // Tab positions 0, 1 and 2 follow the fragment order, which showTab relies on.
        tabs.removeAllTabs()
        listOf(R.string.map_card_tab_places, R.string.map_card_tab_posts, R.string.map_card_tab_board).forEach {
            tabs.addTab(tabs.newTab().setText(it))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun showTab(position: Int) {
        // Only the fragment at position is shown; a position outside the list hides all of them.
        val fragments = tabFragments ?: return
        val transaction = childFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (index == position) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    private fun showPlaces(response: MapAddressResponse) {
        val places = ArrayList<MapAllPlacesVO>()
        // Each address is copied into a MapAllPlacesVO, the type the marker manager takes. A
        // missing map_id falls back to this card's.
        response.data?.forEach { address ->
            val place = MapAllPlacesVO()
            place.place_id = address.place_id
            place.map_id = address.map_id ?: mapCardVo?.map_id
            place.isIs_recommend = address.isIs_recommend
            place.place_info = address.place_info
            place.article_info = address.article_info
            places.add(place)
        }
        // With no binding, neither the markers nor the opening place are shown. This runs on every
        // place-list reply, so after onPlaceAdded the opening place_id is selected again.
        amapGroupManager?.showPlaces((binding ?: return).mapView, places)
        // A card opened on one of its places shows that place at once.
        mapCardVo?.place_id?.takeIf { it.isNotEmpty() }?.let { selectPlace(it) }
    }

    /** Selects a place on the map and loads its details into the place sheet. */
    private fun selectPlace(id: String) {
        placeId = id
        // Unlike onPlaceSelected, this also selects the feature on the map by place id.
        mapBoxManager?.selectFeatureByPlaceId(id)
        amapGroupManager?.updateSelectedPlace(id)
        loadPlaceDetails(id)
    }

    private fun loadPlaceDetails(id: String) {
        // Requires the card's map_id, though only the place id is handed to the source.
        if (mapCardVo?.map_id == null) return
        // MapDetailsSource emits the requests to run; each one is sent with EasyHttp tied to this
        // fragment. A success goes into mapAddressVo, whose setter shows the place sheet.
        Observable.create(MapDetailsSource<IRequestApi>(id, this)).subscribe { api ->
            EasyHttp.get(this).api(api).request(object : OnHttpListener<MapAddressDetailsReponse> {
                override fun onSucceed(result: MapAddressDetailsReponse?) {
                    mapAddressVo = result
                }

                override fun onFail(e: Exception?) {
                    showResToast(R.string.map_card_place_load_fail)
                }
            })
        }
    }

    // a tap on a marker
    override fun onPlaceSelected(place: String?, mapId: String?) {
        // An empty or null id from the map is ignored.
        if (place.isNullOrEmpty()) return
        placeId = place
        amapGroupManager?.updateSelectedPlace(place)
        loadPlaceDetails(place)
    }

    /**
     * A map reset, like the full-map button, goes back to the group sheet.
     */
    override fun onReset() {
        showGroupSheet()
    }

    private fun showPlaceSheet(details: MapAddressDetailsVo) {
        val b = binding ?: return
        val alone = b.includeAloneSheet
        alone.setPlaceInfo(details.place_info)
        alone.tvPlaceName.text = details.place_info?.place_name
        alone.tvPlaceAddress.text = details.place_info?.full_place_name
        // A place with no posts passes null, which empties the grid.
        placeAdapter.setList(details.article_info?.data)
        b.llBottomSheet.visibility = View.GONE
        b.llBottomAloneSheet.visibility = View.VISIBLE
        // The punch clock shows for members only, and stays hidden while the group reply has not
        // arrived.
        b.llPunchClock.visibility = if (mapListVo?.let { isMember(it) } == true) View.VISIBLE else View.GONE
    }

    private fun showGroupSheet() {
        val b = binding ?: return
        b.llBottomAloneSheet.visibility = View.GONE
        b.llPunchClock.visibility = View.GONE
        b.llBottomSheet.visibility = View.VISIBLE
    }

    private fun join() {
        val vo = mapListVo ?: return
        // Members have nothing to join, so no request is sent. A successful join posts
        // LoginChangeEvent, which reloads the details here.
        if (isMember(vo)) return
        requestPost(JoinMapApi(vo.map_id), JoinMapResponse::class.java)
    }

    /** Opens a page of the group (36 members, 997 manage places) with the group as "vo". */
    private fun openWithGroup(code: Int) {
        val vo = mapListVo ?: return
        WidgetEventFactory.Builder(attachActivity)
            .withItemCodeNumber(code)
            .putBundleValue("vo", JsonUtils.toJson(vo))
            .open()
    }

    private fun showMyLocation() {
        val activity = attachActivity ?: return
        // If permission is already granted, the location shows at once. Otherwise it is requested
        // and shown only when all requested permissions are granted.
        if (XXPermissions.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mapBoxManager?.enableLocationComponent(true)
            return
        }
        XXPermissions.with(activity)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) mapBoxManager?.enableLocationComponent(true)
                }
            })
    }

    private fun navigateToSelectedPlace() {
        // Uses the manager's selected place, not placeId; with none selected, a toast asks the
        // user to pick one.
        val place = amapGroupManager?.selectedPlace()?.place_info
        if (place == null) {
            showResToast(R.string.map_card_select_place_first)
            return
        }
        val navigation = NavigationVO()
        navigation.destinationlat = place.latitude.toDouble()
        navigation.destinationlon = place.longitude.toDouble()
        navigation.region = place.place_name
        // The dialog offers two navigation choices, and both get the same destination.
        val dialog = NavigationDialog()
        dialog.setNavigationListener(object : NavigationListener {
            override fun onFirstChoice() {
                MapNavigator.startFirstNavigation(attachActivity, navigation)
            }

            override fun onSecondChoice() {
                MapNavigator.startSecondNavigation(attachActivity, navigation)
            }
        })
        dialog.show(childFragmentManager, "map")
    }

    /** Adding a place goes through the places tab, which opens the place search. */
    private fun addPlace() {
        // Selecting tab 0 shows the places fragment through the tab listener before the search
        // event is posted.
        binding?.includeSheet?.tabLayout?.getTabAt(0)?.select()
        showGroupSheet()
        org.greenrobot.eventbus.EventBus.getDefault().post(EventBusOpenSearch(1))
    }

    /** Posts at the selected place in this group. */
    private fun punchClock() {
        // Nothing happens without a selected place.
        val place = amapGroupManager?.selectedPlace() ?: return
        val putVo = MapPutVo()
        putVo.mapId = mapCardVo?.map_id
        putVo.mapName = mapListVo?.title ?: mapCardVo?.title
        putVo.addressId = place.place_id
        putVo.addressName = place.place_info?.place_name
        // With no user in the session the image picker opens with putVo; otherwise the post editor
        // opens directly with it.
        if (UserSession.currentUser() == null) {
            ImageSelectActivity.start(attachActivity, 9, true, putVo)
        } else {
            PostAritcleActivity.startWithMap(attachActivity, putVo)
        }
    }

    /** Shares an invitation to the group (the server hands out the invite id). */
    private fun shareInvite(vo: MapMyListVo) {
        // The invite id comes from this PUT, so the share sheet opens only when it succeeds; a
        // failure shows a toast.
        EasyHttp.put(this).api(ShareMapApi(vo.map_id)).request(object : OnHttpListener<ShareMapReponse> {
            override fun onSucceed(result: ShareMapReponse?) {
                // If the activity is gone when the reply arrives, nothing is shared.
                val activity = attachActivity as AppActivity<*>? ?: return
                ShareManager.getInstance().share(
                    activity,
                    ShareVO().apply {
                        title = "邀请您加入 " + vo.title
                        id = vo.map_id
                        map_id = vo.map_id
                        desc = vo.introduction
                        vo.img_info?.let { imgUrl = it.url }
                        // share_qcode1 gets the map id, the invite id, the current user's name and
                        // the share host, in that order.
                        shareUrl = getString(
                            R.string.share_qcode1, vo.map_id, result?.invite_id,
                            UserSession.currentUser()?.username, app.common.ApiConfig.getShareHost()
                        )
                    },
                    ShareType.map, ShareItemProvider(activity).getShareItems(),
                    object : ShareManager.ShareCallback {
                        override fun onShare() {
                            // After sharing, code 19 opens with the tip of share_map as index and
                            // the group as JSON.
                            WidgetEventFactory.Builder(activity).withItemCodeNumber(19)
                                .putBundleValue("index", ShareImgState.share_map.tip)
                                .putBundleValue("vo", JsonUtils.toJson(vo))
                                .open()
                        }
                    })
            }

            override fun onFail(e: Exception?) {
                showResToast(R.string.map_card_share_fail)
            }
        })
    }

    /** Likes and taps on the posts of the place sheet. */
    private inner class PlacePostActions : MapCardPlaceAdapter.OnPlaceItemActionListener {
        override fun onLikeClick(item: MapDynamicVo, position: Int, likeCount: TextView, likeIcon: ImageView) {
            val api = ArticleLikeApi().setArticleId(item.article_id)
            // The row's current like flag picks the call: DELETE to unlike, POST to like, both on
            // the same ArticleLikeApi. The callbacks get the row's count and icon views to update.
            if (item.isIs_like) {
                EasyHttp.delete(this@MapCardAmapFragment).api(api).request(CancelLikeCallback(item, likeCount, likeIcon))
            } else {
                EasyHttp.post(this@MapCardAmapFragment).api(api).request(LikeCallback(item, likeCount, likeIcon))
            }
        }

        override fun onArticleClick(item: MapDynamicVo, position: Int) {
            WidgetEventFactory.Builder(attachActivity)
                .withItemCodeNumber(1)
                .putBundleValue("articleid", item.article_id)
                .open()
        }

        override fun onAuthorClick(item: MapDynamicVo, position: Int) {
            val author = item.author_user_info ?: return
            WidgetEventFactory.Builder(attachActivity)
                .withItemCodeNumber(20)
                .putBundleValue("id", author.user_id)
                .putBundleValue("state", author.state)
                .open()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapAddressChange(event: MapAddressChangeEvent) {
        // Events for another group are ignored; an event with no map id applies here.
        if (event.mapId != null && event.mapId != mapCardVo?.map_id) return
        val id = event.placeId ?: return
        if (event.action == RecommendAction.remove) {
            amapGroupManager?.removePlace(id)
            // Removing the place currently shown also closes the place sheet.
            if (placeId == id) showGroupSheet()
        } else {
            // Any other action only updates the marker's recommend flag.
            amapGroupManager?.setRecommend(id, event.isRecommend)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceAdded(event: MapAddPlaceEvent) {
        val mapId = mapCardVo?.map_id ?: return
        // A new place reloads the whole place list.
        requestDelete(MapAddressListApi(mapId), MapAddressResponse::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChanged(event: LoginChangeEvent) {
        val mapId = mapCardVo?.map_id ?: return
        // Every LoginChangeEvent, including the one this screen posts after a join, reloads the
        // group details.
        requestDelete(GetMapDateilApi(mapId), MapDateilResponse::class.java)
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The markers are torn down before the map view is destroyed, and both happen before super
        // takes the view down.
        amapGroupManager?.destroy()
        binding?.mapView?.onDestroy()
        super.onDestroyView()
    }
}
