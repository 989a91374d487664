/*
 * Shows a paged list of maps in a recycler screen and returns the user's choice to whoever listens
 * on EventBus. The overrides supply the adapter, the list request, the response class and how to
 * pull rows out of the response. Tapping a row posts a MapPosition with that map's title and id,
 * then pops back. The header row posts a MapPosition with empty name and id. The action button
 * opens page 27 through PageNavigator.
 */
package app.map.card2

import android.view.View
import androidx.databinding.DataBindingUtil
import app.home.article.BaseRecyclerFragment
import app.databinding.SelectMapActBinding
import app.databinding.SelectMapHeadBinding
import app.core.common.http.request.ApiRequest
import app.map.common.page.PageNavigator
import app.map.select.adapter.MapSelectAdapter
import app.topic.model.MapPosition
import app.util.ViewHelper
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.request.map.MapMarkListApi
import com.elveria.sheshu.http.response.map.MapMyListResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ConvertUtils
import org.greenrobot.eventbus.EventBus

class SelectMapFragment : BaseRecyclerFragment() {

    /**
     * The lazy bind calls view!!, so it must first be read after the view exists; initView is
     * where it is first read.
     */
    private val binding by lazy { DataBindingUtil.bind<SelectMapActBinding>(view!!) }
    private var headBinding: SelectMapHeadBinding? = null

    override fun isImmersionEnabled(): Boolean {
        // This screen takes the opposite of the base class's immersion setting.
        return !super.isImmersionEnabled()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return MapSelectAdapter()
    }

    override fun createRequest(): ApiRequest {
        return MapMarkListApi().apply {
            place_id = ""
            // Each page request asks for ten rows.
            page_size = 10
        }
    }

    override fun getDataClass(): Class<out HttpData<*>> {
        return MapMyListResponse::class.java
    }

    override fun parseList(result: Any): List<*>? {
        // The cast relies on the parsed result being the class returned by getDataClass.
        return (result as MapMyListResponse).data
    }

    override fun getTitleRes(): Int {
        return R.string.select_map
    }

    override fun getHeaderRes(): Int {
       return R.layout.iten_select_map_head
    }

    override fun getLayoutId(): Int {
       return R.layout.select_map_act
    }

    override fun initView() {
        super.initView()

        binding?.llAction?.setOnClickListener {
            PageNavigator.Builder(getAttachActivity()).setPage(27).open()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Adapter rows are nullable, so the type check skips null rows without posting or popping
        // back.
        val mapMyListVo = mAdapter.data[position]
        if (mapMyListVo is MapMyListVo) {
            EventBus.getDefault().post(MapPosition().setPositionName(mapMyListVo.title)
                    .setMapId(mapMyListVo.mapId))
            popBack()
        }
    }

    override fun onHeaderAttached() {
        // headBinding is assigned only here, so the !! reads below are valid once the header is
        // attached.
        headBinding = DataBindingUtil.bind(headerView)
        // Converts 8dp to pixels so the corner radius looks the same on every screen density.
        val radius = ConvertUtils.dp2px(8f)

        ViewHelper.setRadius(headBinding!!.llBg, radius)
        // The header entry posts an empty selection
        headBinding!!.root.setOnClickListener {
            EventBus.getDefault().post(MapPosition().setPositionName("")
                    .setMapId(""))
            popBack()
        }
    }

}
