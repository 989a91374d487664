/*
 * Shows the clue list of one game and opens a detail widget when a clue is tapped. initView builds
 * the adapter and a vertical list. initData parses the game from the "vo" JSON, derives an ended
 * flag from its stage, and requests the clues with the game id and that flag. The response
 * replaces the adapter's list. If "vo" parses to null, no request is made and the list stays
 * empty.
 */
package app.arg.game

import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.article.BaseBindingFragment
import app.databinding.ClueActivityBinding
import app.jalrobex.adapter.ClueAdapter
import com.elveria.sheshu.function.jalrobex.utils.ArgStageUtils
import app.widget.event.WidgetEventFactory
import app.util.JsonUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.elveria.sheshu.http.module.arg.ClueInfoDataVo
import com.elveria.sheshu.http.request.arg.ArgClueListApi
import com.elveria.sheshu.http.response.arg.ArgClueResponse
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener

class JalroBexClueActivity : BaseBindingFragment<ClueActivityBinding>(),
    View.OnClickListener {

    private var mAdapter: ClueAdapter? = null
    private var argGamesVO: ArgGamesVO? = null

    override fun getLayoutId(): Int {
        return R.layout.arg_game_clue_activity
    }


    /**
     * Item taps serialize the clue to JSON under "clue_vo" and open widget code 53 through
     * WidgetEventFactory.
     */
    fun setupRecyclerView() {
        mAdapter = ClueAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // 设置动画
        if (binding.recyclerView.itemAnimator is SimpleItemAnimator) {
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.recyclerView.adapter = mAdapter
        mAdapter!!.setAnimationEnabled(true)
        mAdapter!!.setClueItemListener(object : ClueAdapter.ClueItemListener {
            override fun onItemClick(position: Int, item: ClueInfoDataVo) {
                // 处理item的点击事件
                WidgetEventFactory.Builder(getAttachActivity())
                    .withItemCodeNumber(53)
                    .putBundleValue("clue_vo", JsonUtils.toJson(item))
                    .open()
            }
        })
    }

    override fun onClick(v: View?) {

    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    override fun initView() {

        setupRecyclerView()
    }

    override fun initData() {

        // argGamesVO is null when parsing yields nothing, and the let block below is then skipped.
        argGamesVO = JsonUtils.fromJson(getString("vo"), ArgGamesVO::class.java)

        argGamesVO?.let {

            // The ended flag is simply the inverse of ArgStageUtils.isOpen for this game.
            val isEnd = !ArgStageUtils.isOpen(it)

            EasyHttp.get(this)
                .api(ArgClueListApi(it.game_id!!, isEnd))
                .request(object : OnHttpListener<ArgClueResponse> {
                    override fun onSucceed(result: ArgClueResponse) {
                        // Each successful response replaces the whole list instead of appending to
                        // it.
                        mAdapter!!.setList(result.data)
                    }

                    override fun onFail(e: Exception) {
                        showErrorDialog(e)
                    }
                })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
