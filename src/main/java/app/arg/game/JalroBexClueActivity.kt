package app.arg.game

import a.y.a.a0
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.article.BaseBindingFragment
import app.databinding.ClueActivityBinding
import app.jalrobex.adapter.ClueAdapter
import app.client.main.ui.arg.util.ArgStageUtils
import app.widget.event.WidgetEventFactory
import app.client.main.util.JsonUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.elveria.sheshu.http.module.arg.ClueInfoDataVo
import com.elveria.sheshu.http.request.arg.ArgClueListApi
import com.elveria.sheshu.http.response.arg.ArgClueResponse
import d.m.d.c_2
import d.m.d.l.e_2

class JalroBexClueActivity : BaseBindingFragment<ClueActivityBinding>(),
    View.OnClickListener {

    private var mAdapter: ClueAdapter? = null
    private var argGamesVO: ArgGamesVO? = null

    override fun getLayoutId(): Int {
        return R.layout.arg_game_clue_activity
    }


    fun setupRecyclerView() {
        mAdapter = ClueAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // 设置动画
        if (binding.recyclerView.itemAnimator is a0) {
            (binding.recyclerView.itemAnimator as a0).Y(false)
        }

        binding.recyclerView.adapter = mAdapter
        mAdapter!!.setAnimationEnabled(true)
        mAdapter!!.setClueItemListener(object : ClueAdapter.ClueItemListener {
            override fun onItemClick(position: Int, item: ClueInfoDataVo) {
                // 处理item的点击事件
                WidgetEventFactory.Builder(getHostActivity())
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

    override fun loadData() {

        // When the "vo" argument yields no game, no request is sent and the clue list stays empty.
        argGamesVO = JsonUtils.fromJson(getStringArg("vo"), ArgGamesVO::class.java)

        argGamesVO?.let {

            // The request is told whether the game is no longer open, as decided by ArgStageUtils.
            val isEnd = !ArgStageUtils.isOpen(it)

            c_2.f(getLifecycleOwner())
                .a(ArgClueListApi(it.game_id!!, isEnd))
                .r(object : e_2<ArgClueResponse> {
                    override fun D(result: ArgClueResponse) {
                        // Assumes setupRecyclerView has already created the adapter before this
                        // result arrives.
                        mAdapter!!.setList(result.data)
                    }

                    override fun G0(e: Exception) {

                    }
                })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
