/*
 * Lets the user choose one of their maps from a list and mark the place whose id comes from
 * getString("id") on it. The base recycler fragment loads the list through createRequest,
 * getDataClass and parseList. onItemClick keeps a single selection in selectedMapVo and in the
 * adapter's markedIds, and recolours the commit button to match. onRefresh clears that selection.
 * onCommitClick posts PlaceMarkApi, and onSucceed then posts LoginChangeEvent and closes the
 * screen.
 */
package app.map.card2

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elveria.sheshu.R
import app.annotation.SingleClick
import app.home.article.BaseRecyclerFragment
import app.home.city.event.LoginChangeEvent
import app.widget.event.WidgetEventFactory
import app.map.select.adapter.MarkListAdapter
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.request.map.MapMarkListApi
import com.elveria.sheshu.http.request.map.PlaceMarkApi
import com.elveria.sheshu.http.response.map.MapMarkListReponse
import com.elveria.sheshu.http.response.map.MapMarkReponse
import app.core.common.http.request.ApiRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.TitleBar
import com.hjq.http.config.IRequestApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 地点标记  */
class MapMarkActivity : BaseRecyclerFragment() {
    /**
     * Taken from the list response's total on each MapMarkListApi success.
     */
    private var total = 0
    /**
     * The one map currently chosen in the list. Null means nothing is chosen, and onCommitClick
     * then only shows a toast.
     */
    private var selectedMapVo: MapMyListVo? = null

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh rebuilds the rows. The selection kept here and in the adapter is dropped, and
        // the button is greyed so it does not point at stale rows.
        super.onRefresh(refreshLayout)
        //点击刷新，业务处理
        selectedMapVo = null
        updateCommitButton(false)
        (adapter as MarkListAdapter).checkBoxes?.clear()
        //清空选中记录
        (adapter as MarkListAdapter).markedIds?.clear()
    }

    @SingleClick
    fun onCommitClick() {
        // There are two guards before posting: a map must be selected and the place id argument
        // must be non-empty. Each failure only shows a toast and sends nothing.
        if (selectedMapVo == null) {
            showResToast(R.string.mark_map_sel_please)
        } else {
            if (getString("id").isNullOrEmpty()) {
                showTextToast("地点ID为空")
            } else {
                val api = PlaceMarkApi(getString("id"))
                // The request pairs the place id from the arguments with the selected map's
                // map_id.
                api.map_id = selectedMapVo!!.map_id
                requestPost(api, MapMarkReponse::class.java)
            }
        }
    }

    /**
     * Both the list request and the mark request report here, so the request type decides which
     * branch runs.
     */
    override fun onSucceed(result: Any?, request: IRequestApi?) {
        super.onSucceed(result, request)
        if (request is MapMarkListApi) {
            val data = result as MapMarkListReponse
            total = data.total
        }
        if (request is PlaceMarkApi) {
            // LoginChangeEvent tells subscribers, this screen included, to reload. The screen then
            // closes.
            showResToast(R.string.mark_map_success)

            //通知刷新列表和刷新我的地点
            EventBus.getDefault().post(LoginChangeEvent())
            //返回刷新我的自己的地点
            finish()
        }
    }

    override fun getLayoutId(): Int =
        R.layout.mark

    public override fun createAdapter(): BaseQuickAdapter<*, *> {
        return MarkListAdapter()
    }

    override fun createRequest(): ApiRequest {
        val api = MapMarkListApi()
        // The list is fetched for this place id, so isIs_mark on each item is what onItemClick
        // uses to refuse a map already marked here.
        api.place_id = getString("id")
        return api
    }

    override fun getDataClass(): Class<out com.elveria.sheshu.http.model.HttpData<*>> =
        MapMarkListReponse::class.java

    override fun parseList(result: Any?): MutableList<*>? {
        val data = result as MapMarkListReponse
        return data.data
    }

    public override fun isImmersionEnabled(): Boolean =
        true

    public override fun isEventBusEnabled(): Boolean =
        true

    override fun initView() {
        super.initView()
        val titleBar: TitleBar = findViewById(R.id.tb_titile)
        // The base title bar is hidden; the layout's own back, commit and add-map views are wired
        // below instead.
        titleBar.setVisibility(View.INVISIBLE)
        findViewById<TextView>(R.id.commit_btu).setOnClickListener { onCommitClick() }
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.mark_add_map).setOnClickListener {
            WidgetEventFactory.Builder(attachActivity)
                .withItemCodeNumber(27)
                .open()
        }
    }

    public override fun hasTitleBar(): Boolean {
        return true
    }

    public override fun getErrorIconRes(): Int =
        R.drawable.icon_null_pointer_mark_map

    public override fun getErrorTextRes(): Int =
        R.string.status_layout_no_data

    /**
     * This runs for any LoginChangeEvent and restarts the list from its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginChangeEvent?) {
        //刷新列表
        reloadFromStart()
    }

    /**
     * This is a single-choice toggle. Tapping the selected row deselects it, and a row already
     * marked only shows a toast. Any other row becomes the only selection: markedIds is cleared
     * before the new id is added, and every tracked checkbox is unchecked before this one is
     * checked.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val markAdapter = adapter as MarkListAdapter
        val checkBox: CheckBox = adapter.getViewByPosition(position, R.id.cb_mark) as CheckBox
        val bean = markAdapter.getItem(position)
        // With map A selected, tapping A again empties markedIds, unchecks it and greys the
        // button. Tapping B instead replaces A with B in markedIds.
        if (markAdapter.markedIds.contains(bean?.map_id)) {
            //已经选择
            checkBox.isChecked = false
            markAdapter.markedIds!!.clear()
            updateCommitButton(false)

            selectedMapVo = null

        } else {
            if (bean!!.isIs_mark) {
                showTextToast("该小组已经标记过当前地点")
            } else {

                selectedMapVo = bean//选中数据
                if (bean != null) {
                    val mapId = bean.mapId
                    if (mapId != null) {
                        //清空选中记录
                        markAdapter.markedIds!!.clear()
                        markAdapter.markedIds!!.add(mapId)
                    }
                }


                //选中当前点，其他取消
                if (markAdapter.checkBoxes != null) {
                    for (box in markAdapter.checkBoxes!!) {
                        box.isChecked = false
                    }
                }

                checkBox.isChecked = true
                updateCommitButton(true)

            }
        }
    }

    /**
     * Only the background changes; the click listener stays active. The null check in
     * onCommitClick is what actually blocks submission.
     */
    fun updateCommitButton(enable: Boolean) {
        if (enable) {
            findViewById<TextView>(R.id.commit_btu).setBackgroundResource(R.drawable.bg_round_yellow_radius17)
        } else {
            findViewById<TextView>(R.id.commit_btu).setBackgroundResource(R.drawable.bg_round_grey_radius18)
        }
    }


}
