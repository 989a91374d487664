/*
 * Lists a game's players in a four-column grid inside a refresh layout and shows their count in
 * the title. initView must run before any loadPlayers result arrives, because the callback uses
 * memberAdapter with !!. Refresh and load-more both call loadPlayers. loadPlayers fetches the list
 * for the game_id value and replaces the adapter contents, narrowed to the ids in the "vo"
 * argument list when that list is given. Tapping a player opens the widget event with item code 62
 * if it is the current user, and otherwise starts a one-to-one chat.
 */
package app.arg

import androidx.recyclerview.widget.GridLayoutManager
import app.jalrobex.adapter.MemberAdapter
import app.databinding.ArgUserFragmentBinding
import app.helper.UserVOHelper
import app.home.article.BaseBindingFragment
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.PlayerListVo
import com.elveria.sheshu.http.request.arg.ArgPlaterListApi
import com.elveria.sheshu.http.response.arg.ArgPlayerResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.EasyHttp

// 游戏玩家列表

class ArgPlayerListFragment : BaseBindingFragment<ArgUserFragmentBinding> () ,OnRefreshListener, OnRefreshLoadMoreListener{

    private var memberAdapter: MemberAdapter? = null

    /**
     * Only onRefresh sets this, back to 0. finishRefreshing reads it to choose between ending a
     * pull-to-refresh (0) and ending a load-more.
     */
    var pageOffset = 0L


    override fun getLayoutId(): Int {
        return R.layout.arg_arg_user_fragment
    }

    override fun initView() {
        memberAdapter = MemberAdapter()
        val layoutManager = GridLayoutManager(context, 4)
        memberAdapter!!.animationEnable = true
        binding!!.statusList.layoutManager = layoutManager
        binding!!.statusList.adapter = memberAdapter

    }

    override fun initData() {
        loadPlayers()

        memberAdapter?.setMemberClickListener(object : MemberAdapter.MemberClickListener{
            override fun onMemberClick(position: Int, item: PlayerListVo) {
                // The tap is ignored unless the item has both a user_id and a username and the
                // fragment still has a context.
                item.user_info?.user_id?.let { userId ->
                    item.user_info?.username?.let { userName->
                        context?.let {

                            var vo = UserVOHelper.getInstance()
                            val userVO = vo.currUserVO
                            // Compares the tapped id with the logged-in user's id from
                            // UserVOHelper. Equal ids open the widget event with code 62 instead
                            // of a chat.
                            if (userId.equals(userVO.user_id)) {
                                WidgetEventFactory.Builder(context)
                                    .withItemCodeNumber(62)
                                    .open()
                            } else {
                                openC2CChat(it, userId, userName)
                            }
                        }

                    }
                }
            }
        });
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageOffset = 0
        loadPlayers()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadPlayers()
    }

    fun finishRefreshing() {
        if (pageOffset == 0L) {
            binding.statusRefreshLayout.finishRefresh()
        } else {
            binding.statusRefreshLayout.finishLoadMore()
        }
    }

    fun loadPlayers() {
        val api = ArgPlaterListApi(getString("game_id"))
        EasyHttp.get(this).api(api).request(object : OnHttpListener<ArgPlayerResponse> {
            override fun onSucceed(result: ArgPlayerResponse) {
                val players: MutableList<PlayerListVo> = ArrayList<PlayerListVo>();
                val vos: ArrayList<String>? =  getBundle().getStringArrayList("vo")
                // A non-empty "vo" list of user ids from the arguments acts as a filter. If 5
                // players come back and 2 of their ids are in the list, the grid shows those 2 and
                // the title gets "2". A missing or empty list shows every returned player.
                if(vos!= null&&vos.size>0) {

                    for (vo in result.data){
                        // While filtering, every entry must have user_info, since !! throws on
                        // null.
                        vo.user_info!!.user_id.let {
                            if(vos.contains(it)){
                                players.add(vo)
                            }
                        }
                    }

                    memberAdapter!!.setList(players)
                    titleBar?.setTitle(getString(R.string.map_card_tab_number,""+players.size.toString()))
                }else{
                    memberAdapter!!.setList(result.data)
                    titleBar?.setTitle(getString(R.string.map_card_tab_number,""+result.data.size.toString()))
                }
            }

            override fun onFail(e: Exception) {
                // 请求失败时不做处理
            }

        })
    }
}
