/*
 * Holds the state of one map card (card data, map manager, selected place id, list data and view
 * binding) behind getters and setters, and nested helpers read it through a back-reference to the
 * fragment. MapDetailsSource emits one address details request. MapAddressListener records a newly
 * selected place, requests its details through the address fragment and highlights it on the map.
 * The like callbacks update a count and icon once a request succeeds, and the click listeners open
 * widget events or confirm dialogs. mapCardVO, mapMyListVo and binding must be set before the
 * helpers that use them run, or their `!!` reads throw.
 */
package app.map.card2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.ApiConfig
import app.databinding.MapCardBinding
import app.helper.UserVOHelper
import app.map.marker.MapBoxManager
import app.widget.event.WidgetEventFactory
import app.map.address.list.MapAddressFragment
import com.elveria.sheshu.function.jalrobex.utils.ArgStageUtils
import app.map.card2.listener.MapAddressEventListener
import app.place.model.MapPlaceSelectedEvent
import app.ui.dialog.ConfirmDialog
import app.util.JsonUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.request.map.MapAddressDetailsApi
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.elveria.sheshu.http.response.map.MapAddressDetailsReponse
import com.hjq.base.BaseDialog
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import timber.log.Timber

abstract class MapCardActivity : Fragment() {

    /**
     * Its map_id is read with `!!` in MapDetailsSource.subscribe, so this and its map_id must be
     * non-null by then.
     */
    private var mapCardVO: MapCardVO? = null
    private var mapBoxManager: MapBoxManager? = null
    /**
     * Overwritten on every place selection and read back for logging and map highlighting.
     */
    private var placeId: String? = null
    /**
     * Supplies map_id for the details request in onPlaceSelected; if this or its map_id is null
     * there, a NullPointerException is thrown.
     */
    private var mapMyListVo: MapMyListVo? = null
    /**
     * Has no getter; JalroBexClickListener, as a nested class, reads this private field directly
     * with `!!`.
     */
    private var binding: MapCardBinding? = null


    fun getPlaceId(): String? {
        return this.placeId
    }

    fun setPlaceId(placeId: String?) {
        this.placeId = placeId
    }

    fun getMapMyListVo(): MapMyListVo? {
        return this.mapMyListVo
    }

    fun setMapMyListVo(mapMyListVo: MapMyListVo?) {
        this.mapMyListVo = mapMyListVo
    }

    fun getMapBoxManager(): MapBoxManager? {
        return this.mapBoxManager
    }

    fun setMapBoxManager(mapBoxManager: MapBoxManager?) {
        this.mapBoxManager = mapBoxManager
    }

    fun getMapCardVO(): MapCardVO? {
        return this.mapCardVO
    }

    fun setMapCardVO(mapCardVO: MapCardVO?) {
        this.mapCardVO = mapCardVO
    }

    fun setBinding(binding: MapCardBinding?) {
        this.binding = binding
    }


    // Emits a single address details request for the current map card, then completes.
    class MapDetailsSource<T>(private var placeId: String?, private val mMapCardActivity: MapCardActivity) :
        ObservableOnSubscribe<IRequestApi> {

        /**
         * map_id is read when subscribe runs, not at construction, so the card data current at
         * subscription is used, while placeId stays as passed to the constructor.
         */
        override fun subscribe(emitter: ObservableEmitter<IRequestApi>) {
            val apis = MapAddressDetailsApi(placeId, mMapCardActivity.getMapCardVO()!!.map_id!!)
            emitter.onNext(apis)
            emitter.onComplete()
        }
    }


     class MapAddressListener(
        private var mapAddressFragment: MapAddressFragment,
        private val mMapCardActivity: MapCardActivity
    ) :
        MapAddressEventListener {

        override fun onPlaceSelected(event: MapPlaceSelectedEvent) {
            // The id is stored first so the log line and selectFeatureByPlaceId below both read
            // the new value.
            mMapCardActivity.setPlaceId(event.placeId)
            Timber.d("MapAddressEvent placeId%s", mMapCardActivity.getPlaceId())

            // The details request uses map_id from mapMyListVo, not from mapCardVO.
            mapAddressFragment.requestDelete(
                MapAddressDetailsApi(event.placeId, mMapCardActivity.getMapMyListVo()!!.map_id!!),
                MapAddressDetailsReponse::class.java
            )

            // With no map manager set, the selected place is stored and requested but not
            // highlighted.
            mMapCardActivity.getMapBoxManager()?.selectFeatureByPlaceId(mMapCardActivity.getPlaceId())

        }

    }


  
    class LikeCallbacks {

        class LikeCallback(
            private val mapTourisVO: MapDynamicVo,
            private val tvLikeCnt: TextView,
            private val ivLike: ImageView
        ) :
            OnHttpListener<ArticleLikeResponse> {

            override fun onFail(e: Exception) {

            }

            override fun onSucceed(result: ArticleLikeResponse) {
                // Parses the string count, adds one and stores it back, so "5" becomes "6"; a
                // non-numeric count makes toInt throw NumberFormatException.
                mapTourisVO.like_count = (mapTourisVO.like_count.toInt() + 1).toString()
                // The flag is flipped rather than set to true, so its new value depends on its old
                // one.
                mapTourisVO.isIs_like = !mapTourisVO.isIs_like
                tvLikeCnt.text = mapTourisVO.like_count
                ivLike.setImageResource(R.drawable.liked_icon)
            }
        }

        class UnlikeCallback(
            private val mapTourisVO: MapDynamicVo,
            private val tvLikeCnt: TextView,
            private val ivLike: ImageView
        ) :
            OnHttpListener<ArticleLikeResponse> {

            override fun onFail(e: Exception) {

            }

            override fun onSucceed(result: ArticleLikeResponse) {
                // Mirror of the like case: "6" becomes "5", and the flag is flipped again.
                mapTourisVO.like_count = (mapTourisVO.like_count.toInt() - 1).toString()
                mapTourisVO.isIs_like = !mapTourisVO.isIs_like
                tvLikeCnt.text = mapTourisVO.like_count
                ivLike.setImageResource(R.drawable.like_icon)
            }
        }
    }

    class JalroBexClickListener(
        private val gameVo: ArgGamesVO,
        private val mMapCardActivity: MapCardActivity,
        private val vo: ArgGamesVO
    ) : View.OnClickListener {

        /**
         * Both dialog listeners have empty onConfirm bodies, so confirming triggers no action of
         * their own.
         */
        class ArgStartDialogListener : ConfirmDialog.ConfirmDialogListener2 {
            override fun onConfirm(dialog: BaseDialog) {

            }
        }

        class ArgEndDialogListener : ConfirmDialog.ConfirmDialogListener2 {
            override fun onConfirm(dialog: BaseDialog) {

            }
        }

        override fun onClick(v: View) {
            // The game's owner always gets item code 52 with the game serialized to JSON under
            // "mapcard_vo", whatever the button label says.
            if (vo.game_user_id!! == UserVOHelper.getInstance().currUserVO.user_id) {
                WidgetEventFactory.Builder(mMapCardActivity.getActivity())
                    .withItemCodeNumber(52)
                    .putBundleValue("mapcard_vo", JsonUtils.toJson(vo))
                    .open()
            } else {
                // The button label reflects the game's current stage.
                val text = mMapCardActivity.binding!!.tvArgToGame.text
                // The label is compared against three fixed strings; a label matching none of them
                // makes a non-owner's click do nothing.
                if (text == "游戏报名中") {
                    // The intro address is the base URL, then "arg/intro/", then game_id, and it
                    // opens under item code 0.
                    val url = (ApiConfig.getBaseUrl() + "arg/intro/" + vo.game_id)
                    WidgetEventFactory.Builder(mMapCardActivity.requireContext())
                        .withItemCodeNumber(0)
                        .putBundleValue("url", " $url")
                        .open()
                } else if (text == "游戏进行中") {
                    // When ArgStageUtils.canEnter returns true, the game opens the same way as for
                    // the owner; otherwise a confirm dialog is shown.
                    if (ArgStageUtils.canEnter(vo)) {
                        WidgetEventFactory.Builder(mMapCardActivity.getActivity())
                            .withItemCodeNumber(52)
                            .putBundleValue("mapcard_vo", JsonUtils.toJson(vo))
                            .open()
                    } else {
                        ConfirmDialog.ConfirmDialogBuilder2(mMapCardActivity.getActivity())
                            .setTitle(R.string.arg_game_start_dialog_title)
                            .setMessage(R.string.arg_game_start_dialog_message)
                            .setPositiveButton(mMapCardActivity.getString(R.string.map_dialog_sure))
                            .setListener(ArgStartDialogListener())
                            .show()
                    }
                } else if (text == "游戏已结束") {
                    // Same flow as the running stage; only the dialog listener differs.
                    if (ArgStageUtils.canEnter(vo)) {
                        WidgetEventFactory.Builder(mMapCardActivity.getActivity())
                            .withItemCodeNumber(52)
                            .putBundleValue("mapcard_vo", JsonUtils.toJson(vo))
                            .open()
                    } else {
                        ConfirmDialog.ConfirmDialogBuilder2(mMapCardActivity.getActivity())
                            .setTitle(R.string.arg_game_start_dialog_title)
                            .setMessage(R.string.arg_game_start_dialog_message)
                            .setPositiveButton(mMapCardActivity.getString(R.string.map_dialog_sure))
                            .setListener(ArgEndDialogListener())
                            .show()
                    }
                }
            }

        }

    }

    class ArgUrlClickListener(private val url: String, private val mMapCardActivity: MapCardActivity) :
        View.OnClickListener {
        /**
         * Opens item code 995 with the URL passed on unchanged; getContext is nullable and returns
         * null while the fragment is detached.
         */
        override fun onClick(v: View) {
            WidgetEventFactory.Builder(mMapCardActivity.getContext())
                .withItemCodeNumber(995)
                .putBundleValue("url", url)
                .open()
        }

    }




}
