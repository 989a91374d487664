/*
 * Shows one place as a full-screen map with a draggable bottom sheet that holds the place header
 * and a two-column grid of posts, plus buttons to go back, share, check in, navigate and open
 * details. The card JSON in the "mapcard_vo" argument is parsed in initView and again in
 * loadMapCard, which onViewCreated calls. loadMapCard fetches the place, fills the sheet header
 * and hands the places to AmapGroupManager to draw on mapView. initData asks for the place's
 * posts, and onSucceed binds the MapDynamicResponse into the grid. Share and navigation read the
 * first place held by amapGroupManager, so they depend on loadMapCard having run.
 */
package app.map.card2

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity
import com.elveria.sheshu.http.module.NavigationVO
import com.elveria.sheshu.http.module.map.MapAddressDetailsVo
import com.elveria.sheshu.http.module.map.MapAllPlacesVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.module.map.MapPutVo
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi
import com.elveria.sheshu.http.request.map.CommonPlaceArticleApi
import com.elveria.sheshu.http.request.map.MapPlacesArticleApi
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.elveria.sheshu.http.response.map.CommonPlacesResponse
import com.elveria.sheshu.http.response.map.MapDynamicResponse
import com.elveria.sheshu.ui.activity.ImageSelectActivity
import com.elveria.sheshu.widget.MyBottomSheetBehavior
import com.elveria.sheshu.widget.StatusLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.Mapbox
import app.home.article.BaseBindingFragment
import app.common.ApiConfig
import app.databinding.CommonPlaceActBinding
import app.map.marker.AmapGroupManager
import app.manager.amap.PlaceLoadCallback
import com.hjq.http.config.IRequestApi
import app.share.provider.ShareItemProvider
import app.manager.share.ShareItemVO
import app.share.provider.ShareManager
import app.share.provider.ShareType
import app.map.card.MapCardPlaceAdapter
import app.widget.event.WidgetEventFactory
import app.ui.StatusPage
import app.session.UserSession
import app.util.JsonUtils
import app.util.MapNavigator
import app.core.util.ViewAnimator
import app.util.clickNoRepeat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import timber.log.Timber
import okhttp3.Call

class CommonPlaceFragment : BaseBindingFragment<CommonPlaceActBinding>(), StatusPage {

    private lateinit var mapAddressVo: MapAddressDetailsVo
    /**
     * Assigned in initView and reassigned in loadMapCard; its place_name is later overwritten with
     * the server's name, so check-in uses that value once the place request succeeds.
     */
    lateinit var mapCardVO: MapCardVO
    /**
     * Null until loadMapCard creates it; the null-safe calls in share and navigation skip their
     * work while it is missing.
     */
    var amapGroupManager: AmapGroupManager? = null

    /**
     * One adapter instance for the fragment's lifetime; each bindPlaceList call refills it and
     * replaces its item listener.
     */
    val mapCardPlaceAdapter: MapCardPlaceAdapter by lazy { MapCardPlaceAdapter() }
    /**
     * 首次加载
     */
    var isMapFrist = true

    override fun getLayoutId() = R.layout.common_place_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Mapbox SDK must be initialised with the access token before the layout's MapView is
        // created, so this runs in onCreate, ahead of view inflation.
        Mapbox.getInstance(attachActivity, getString(R.string.mapbox_access_token))
    }
    override fun initView() {
        // initData (run right after initView) reads the card, so it is parsed here already.
        mapCardVO = JsonUtils.json2VO<MapCardVO>(getString("mapcard_vo"), MapCardVO::class.java)
        // The loading state is cleared by loadMapCard, either at once when the card has no
        // place_id or when its request ends.
        showLoading()
        // With the "other" flag the check-in button starts hidden, and the collapse handler in
        // initBottomSheet keeps it hidden.
        if (getBoolean("other")){
            binding!!.llPunchClock.visibility=View.GONE
        }

        binding!!.btnBack.setOnClickListener {
            finish()
        }

        binding!!.btnLocation.clickNoRepeat(1000L) {
            // Sharing happens only while the location background view is visible; otherwise the
            // click does nothing.
            if (binding!!.clLocationAloneBg.visibility == View.VISIBLE) {
                sharePlaceCard()
            }
        }
        initBottomSheet(binding!!.bottomAloneSheet)

        binding!!.llPunchClock.setOnClickListener {
            val putVo = MapPutVo()
            putVo.addressId = mapCardVO.place_id
            putVo.addressName = mapCardVO.place_name
            var userInfo = UserSession.currentUser()
            // With no current user, the image picker is opened with the put data; otherwise the
            // post editor opens directly, prefilled with the place.
            if (userInfo == null) {
                ImageSelectActivity.start(
                    attachActivity,
                    9, true, putVo)
            } else {
                PostAritcleActivity.startWithMap(attachActivity, putVo)

            }
        }
        binding!!.btnNavigation.setOnClickListener {
            val navDialog = NavigationDialog()
            val navigation = NavigationVO()
            amapGroupManager?.placeList()?.firstOrNull()?.let {
                navigation.destinationlat = it.place_info.latitude.toDouble()
                navigation.destinationlon = it.place_info.longitude.toDouble()
                navigation.region = it.place_info.place_name
            }
            // The dialog's two choices map to the two MapNavigator entry points, both given the
            // same destination.
            navDialog.setNavigationListener(object : NavigationListener {
                override fun onFirstChoice() {
                    MapNavigator.startFirstNavigation(attachActivity, navigation)
                }

                override fun onSecondChoice() {
                    MapNavigator.startSecondNavigation(attachActivity, navigation)
                }

            })
            navDialog.show(childFragmentManager, "map")
        }
        binding!!.btnDetail.setOnClickListener {
            // Without a place_id the button does nothing; otherwise the event with code 37 opens,
            // carrying the id.
            mapCardVO.place_id?.let {
                WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(37).putBundleValue("id", it).open()
            }
        }
    }

    /**
     * Base-class responses arrive here; only a MapDynamicResponse with non-null data is acted on,
     * by filling the post grid.
     */
    override fun onSucceed(result: Any?, requestCall: IRequestApi?) {
        super.onSucceed(result, requestCall)
        if (result is MapDynamicResponse) {
            result.data?.let {
                bindPlaceList(it)
            }
        }
    }

    /**
     * Builds a fresh AmapGroupManager, re-reads the card from arguments and asks for the place;
     * the outcome drives the sheet header, the map markers and the end of the loading state.
     */
    fun loadMapCard() {
        amapGroupManager = AmapGroupManager(attachActivity)
        val parseJson = JsonUtils.json2VO<MapCardVO>(
            getString("mapcard_vo"),
            MapCardVO::class.java
        )
        this.mapCardVO = parseJson
        if (parseJson.place_id == null) hideLoading()
        parseJson.place_id?.let {
            // No request is sent without a place_id, so the loading state is hidden just above
            // in that case.
            EasyHttp.get(attachActivity).api(CommonPlaceArticleApi(it))
                .request(object : OnHttpListener<CommonPlacesResponse> {
                    // A failure changes nothing here; onEnd still clears the loading state.
                    override fun onFail(e: Exception?) {
                    }

                    override fun onSucceed(response: CommonPlacesResponse?) {
                        hideLoading()
                        // Only the first returned entry feeds the sheet header and the card's
                        // place_name; an empty or null list leaves both as they were.
                        response?.data?.firstOrNull()?.place_info?.apply {
                            binding!!.includeBottomAloneSheet.setPlaceInfo(this)
                            mapCardVO.place_name = this.place_name
                        }
                        // Hands the whole returned list, or null, to the manager, which draws it
                        // on mapView and keeps it for placeList().
                        amapGroupManager?.showPlaces(binding!!.mapView, response?.data as ArrayList<MapAllPlacesVO>?)
                        // The callback overrides nothing, so every PlaceLoadCallback member keeps
                        // its default behaviour.
                        amapGroupManager?.setOnPlaceLoadCallback(
                            object : PlaceLoadCallback {})
                    }

                    // Runs after success or failure, so the loading state is always cleared; on
                    // success hideLoading has already been called once.
                    override fun onEnd(call: Call?) {
                        hideLoading()
                    }
                })
        }
    }

    /**
     * 绑定动态列表
     */
    private fun bindPlaceList(list: List<MapDynamicVo>?) {
        //--- 始化瀑布流布局管理器，2是列数，StaggeredGridLayoutManager.VERTICAL是垂直方向
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // With GAP_HANDLING_NONE, items are not moved between columns to close gaps, which keeps
        // cards from jumping while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        binding!!.includeBottomAloneSheet.aloneRecyclerview.layoutManager = layoutManager
        binding!!.includeBottomAloneSheet.aloneRecyclerview.adapter = mapCardPlaceAdapter
        // setList replaces the adapter's data; a fresh layout manager and the same adapter are set
        // on every bind.
        mapCardPlaceAdapter.setList(list)
        mapCardPlaceAdapter.setOnItemActionListener(object : MapCardPlaceAdapter.OnPlaceItemActionListener {
            override fun onLikeClick(
                item: MapDynamicVo,
                position: Int,
                like_textview: TextView,
                like_img_view: ImageView
            ) {
                // The same request object is sent as POST to like or as DELETE to unlike, chosen
                // by the item's current is_like.
                val request = ArticleLikeApi().setArticleId(item.article_id)
                // Not yet liked: on success the count string rises by one (for example "4" becomes
                // "5"), the flag flips and the like image is shown.
                if (!item.is_like) {
                    registerRequest(request, ArticleLikeResponse::class.java)
                    EasyHttp.post(requestTag).api(request).responseType(ArticleLikeResponse::class.java).request(object :
                        OnHttpListener<ArticleLikeResponse> {
                        override fun onFail(e: java.lang.Exception?) {
                        }

                        override fun onSucceed(response: ArticleLikeResponse?) {
                            response?.let {
                                // like_count is kept as a string and parsed with toInt, which
                                // throws on non-numeric text; the row's views are updated
                                // directly, with no adapter refresh.
                                val likeCount = item.like_count
                                item.like_count = (likeCount.toInt() + 1).toString()
                                item.is_like = !item.is_like
                                like_img_view.visibility = View.VISIBLE
                                like_textview.text = (likeCount.toInt() + 1).toString()
                            }
                        }

                        override fun onEnd(call: Call?) {
                        }

                    })
                } else {
                    registerRequest(request, ArticleLikeResponse::class.java)
                    // Already liked: on success the count drops by one (for example "5" becomes
                    // "4"), the flag flips back and the like image is hidden; a failure leaves the
                    // item and views unchanged.
                    EasyHttp.delete(requestTag).api(request).responseType(ArticleLikeResponse::class.java).request(object : OnHttpListener<ArticleLikeResponse> {
                        override fun onEnd(call: Call?) {
                        }

                        override fun onFail(e: java.lang.Exception?) {
                        }

                        override fun onSucceed(response: ArticleLikeResponse?) {
                            response?.let {
                                val likeCount = item.like_count
                                item.like_count = (likeCount.toInt() - 1).toString()
                                item.is_like = !item.is_like
                                like_img_view.visibility = View.GONE
                                like_textview.text = (likeCount.toInt() - 1).toString()
                            }
                        }
                    })
                }
            }

            // Opens event code 1 with the post's article_id.
            override fun onArticleClick(item: MapDynamicVo, position: Int) {
                WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(1).putBundleValue("articleid", item.article_id)
                    .open()
            }

            override fun onAuthorClick(item: MapDynamicVo, position: Int) {
                // Opens event code 20 with the author's user_id and state.
                WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(20).putBundleValue("id", item.author_user_info.user_id)
                    .putBundleValue("state", item.author_user_info.state).open()
            }

        })
    }

    /**
     * Sends the posts request only when the card has a place_id; onSucceed handles a
     * MapDynamicResponse by binding the grid.
     */
    override fun initData() {
        mapCardVO.place_id?.let {
            requestDelete(MapPlacesArticleApi(it), MapDynamicResponse::class.java)
        }
    }

    /**
     * MapView must receive each host lifecycle call; this and the overrides below forward them one
     * to one.
     */
    override fun onStart() {
        super.onStart()
        binding!!.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding!!.mapView.onStop()
    }

    fun sharePlaceCard() {
        // Uses the first place from the manager; if there is no manager or no place, nothing is
        // shared.
        amapGroupManager?.placeList()?.firstOrNull()?.let { place ->
            ShareManager.Companion.getInstance().share(
                attachActivity as AppActivity?, ShareVO().apply {
                    title = "一起来打卡 ${place.place_info?.place_name}"
                    id = place.place_id
                    place_id = place.place_id
                    place.place_info?.apply {
                        // When full_place_name ends with a shorter place_name, that suffix is cut
                        // off: "Springfield Central Park" with place_name "Central Park" becomes
                        // "Springfield ". The cut is written back into place_info, so the
                        // manager's copy keeps the shortened text.
                        if (full_place_name != null && place_name != null && place_name!!.length < full_place_name!!.length &&
                                place_name == full_place_name?.subSequence(full_place_name!!.length - place_name!!.length, full_place_name!!.length).toString()
                            ) {
                            full_place_name = full_place_name?.subSequence(0, full_place_name!!.length - place_name!!.length).toString()
                        }
                    }
                    desc = place.place_info?.full_place_name
                    // The share image is the first image of the first post attached to the place,
                    // or null when there is none.
                    imgUrl = place.article_info?.data?.firstOrNull()?.img_info?.firstOrNull()?.url
                    // The link is formatted from the share_qcode3 resource with the place id,
                    // ApiConfig.shareParam() and the map id, in that order.
                    shareUrl = getString(
                        R.string.share_qcode3,
                        place.place_id,
                        ApiConfig.shareParam(),
                        place.map_id
                    )
                },
                ShareType.map,
                ShareItemProvider(context).getShareItems(),
                object : ShareManager.ShareCallback {
                    // Share outcomes are not acted on.
                    override fun onComplete() {
                    }

                    override fun onError() {
                    }

                    override fun onCancel() {
                    }
                })
        }
    }


    /**
     * isExpanded and canAutoSwitch are locals captured by the callback, so they live as long as
     * the behaviour and are shared by all of its state changes.
     */
    private fun initBottomSheet(viewGroup: LinearLayout) {
        val behavior0 =
            com.elveria.sheshu.widget.MyBottomSheetBehavior.from(viewGroup)
        var isExpanded = false
        var canAutoSwitch = true
        behavior0.setBottomSheetCallback(object :
            com.elveria.sheshu.widget.MyBottomSheetBehavior.BottomSheetCallback() {
            val threshold = ScreenUtils.getScreenHeight() / 3

            @SuppressLint("WrongConstant")
            override fun onStateChanged(bottomSheet: View, newState: Int, y: Int) {
                // Snapping decisions are made only when the sheet starts settling, using y, the
                // position the custom behaviour reports.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // finalTop is the sheet's height minus its peek height. With height 1600 and
                    // peek 400, finalTop is 1200, and the cut points below are 900, 600 and 300;
                    // integer division runs before the multiplication.
                    val finalTop = bottomSheet.height - behavior0.peekHeight
                    Log.e("finalTop", "===$y")
                    Timber.d(
                        "onStateChanged bottomSheet.height:%s behavior.peekHeight%s",
                        bottomSheet.height,
                        isExpanded
                    )
                    // On the first settle, a y above 600 (up to 1200) collapses and a y of 600 or
                    // less expands in that example; a y above finalTop changes nothing, but the
                    // flag is cleared either way.
                    if (isMapFrist) {
                        // 首次滑动时按停止位置吸附到折叠或展开
                        if (y <= finalTop && y > finalTop / 4 * 3) {
                            behavior0.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else if (y <= finalTop / 4 * 3 && y > finalTop / 2) {
                            behavior0.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else if (y <= finalTop / 2 && y > finalTop / 4) {
                            behavior0.state = BottomSheetBehavior.STATE_EXPANDED
                        } else if (y <= finalTop / 4) {
                            behavior0.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        isMapFrist = false
                    } else if (isExpanded) {
                        if (y > 0) {
                            if (behavior0.peekHeight != ConvertUtils.dp2px(100f)) {
                                behavior0.state = BottomSheetBehavior.STATE_COLLAPSED
                                canAutoSwitch = false
                            }
                        }
                    } else if (finalTop - y > 0 && canAutoSwitch) {
                        behavior0.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // Tracks the settled state that the settling branch above reads on the next drag.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        isExpanded = true
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        isExpanded = false
                        // 折叠后延迟恢复自动展开
                        viewGroup.postDelayed({ canAutoSwitch = true }, 300L)
                        // Pages opened with "other" keep the check-in button hidden; otherwise it
                        // is animated back in over 800 ms on each collapse.
                        if (getBoolean("other")) {
                            binding!!.llPunchClock.visibility = View.GONE
                        } else {
                            ViewAnimator.instance.animate(
                                binding!!.llPunchClock,
                                ViewAnimator.AnimationState.STATE_SHOW,
                                800L
                            )
                        }
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        isExpanded = false
                    }
                }
            }

            override fun onSlide(bottomSheet: View, v: Float) {
            }

        })
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding!!.mapView.onLowMemory()
    }


    /**
     * The group manager is destroyed before the MapView, and both are torn down with the view
     * rather than the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        amapGroupManager?.destroy()
        binding!!.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its own camera and style state alongside the fragment's.
        binding!!.mapView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView.onCreate must come before the other forwarded calls. loadMapCard runs here,
        // after the binding exists, so the map and sheet can be filled.
        binding!!.mapView.onCreate(savedInstanceState)
        Timber.d("onViewCreated:%s", "onViewCreated")
        loadMapCard()
    }

    override fun getStatusLayout(): StatusLayout {
        // The slRvHint view in this page's layout serves as the page's StatusLayout.
        return binding!!.slRvHint
    }


    /** Notes in the debug log a request this page sends by hand (the likes), with its reply type. */
    private fun registerRequest(request: IRequestApi, type: Class<*>) {
        Timber.d("request %s -> %s", request.api, type.simpleName)
    }
    // BaseBindingFragment and StatusPage both have one; the page's reload is the fragment's.
    override fun onRetry() {
        super<BaseBindingFragment>.onRetry()
    }
}
