/*
 * Lets the user pick players from a game's player list and either invite them to an IM group or
 * remove them from it, depending on the "is_add" argument. initView sets the title and a
 * four-column grid. initData fetches the players for "game_id", splits them against the member ids
 * passed in "vo", and shows one of the two halves. Taps toggle ids in mMultipleChoiceList, and the
 * button hands that list to inviteMembers or removeMembers. On success a GroupMembersChangedEvent
 * is posted and the screen closes. initData dereferences mAdapter, so it relies on initView having
 * created it.
 */
package app.arg.game

import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.home.article.BaseBindingFragment
import app.databinding.ArgImAddMemberBinding
import app.helper.UserVOHelper
import app.jalrobex.adapter.MemberAdapter
import app.client.main.ui.im.event.GroupMembersChangedEvent
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.PlayerListVo
import com.elveria.sheshu.http.request.arg.ArgPlaterListApi
import com.elveria.sheshu.http.response.arg.ArgPlayerResponse
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import org.greenrobot.eventbus.EventBus

class ArgImAddMemberActivity : BaseBindingFragment<ArgImAddMemberBinding>() {

    private var mAdapter: MemberAdapter? = null
    /**
     * True selects invite mode and false selects remove mode; it is read once from the arguments
     * in initView.
     */
    private var isAdd: Boolean = false

    /**
     * Selected user ids, shared by the item click listener and the confirm button; the contains
     * check in the toggle keeps each id in it at most once.
     */
    private var mMultipleChoiceList: ArrayList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.arg_im_add_member_activity
    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }


    /**
     * Invites the ids into the group named by the "id" argument; the posted event lets other
     * screens reload the member list before this one closes, while onError leaves the screen open.
     */
    fun inviteMembers(list: List<String>) {
        V2TIMManager.getGroupManager()
            .inviteUserToGroup(
                getString("id"), list,
                object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                    override fun onError(code: Int, desc: String) {
                    }

                    override fun onSuccess(v2TIMGroupMemberOperationResults: List<V2TIMGroupMemberOperationResult>) {

                        EventBus.getDefault().post(GroupMembersChangedEvent())
                        finish()
                    }
                })
    }

    /**
     * Same flow as inviteMembers but kicks the ids, passing an empty string as the reason.
     */
    fun removeMembers(list: List<String>) {
        V2TIMManager.getGroupManager()
            .kickGroupMember(
                getString("id"), list, "",
                object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                    override fun onError(code: Int, desc: String) {
                    }

                    override fun onSuccess(v2TIMGroupMemberOperationResults: List<V2TIMGroupMemberOperationResult>) {

                        EventBus.getDefault().post(GroupMembersChangedEvent())
                        finish()
                    }
                })
    }

    override fun initView() {
        isAdd = getBoolean("is_add", false)

        if (isAdd) {
            setTitle(R.string.arg_game_add_player)
        } else {
            setTitle(R.string.arg_game_remove_player)
        }

        mAdapter = MemberAdapter()
        // Four cells per row.
        binding.recyclerview.layoutManager = GridLayoutManager(getContext(), 4)
        // 设置动画
        if (binding.recyclerview.itemAnimator is SimpleItemAnimator) {
            (binding.recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.recyclerview.adapter = mAdapter
    }


    override fun initData() {

        // Ids already in the group; a missing entry becomes an empty list, so every fetched player
        // then lands in gtList.
        val existUserids = getBundle().getStringArrayList("vo") ?: ArrayList()
        val scriptId = getString("game_id")

        EasyHttp.get(this)
            .api(ArgPlaterListApi(scriptId))
            .request(object : OnHttpListener<ArgPlayerResponse> {
                override fun onSucceed(result: ArgPlayerResponse) {
                    val gtList = ArrayList<PlayerListVo>()
                    val ltList = ArrayList<PlayerListVo>()

                    val datas = result.data
                    // Players not in the group go to gtList as add candidates; players in it go to
                    // ltList, except the current user, who is never offered for removal. Example:
                    // existing [a, b, me] and players [a, c, me] gives gtList [c] and ltList [a].
                    datas?.forEach {

                        // A player with null user_info throws here and aborts the whole split.
                        val userId = it.user_info!!.user_id
                        if (existUserids.contains(userId)) {
                            if (userId!! != UserVOHelper.getInstance().currUserVO.user_id) {
                                ltList.add(it)
                            }

                        } else {
                            gtList.add(it)
                        }
                    }

                    // Only the list matching the mode is shown, so positions in click callbacks
                    // index that list.
                    if (isAdd) {
                        mAdapter!!.setList(gtList)
                    } else {
                        mAdapter!!.setList(ltList)
                    }
                }

                override fun onFail(e: Exception) {
                    showErrorDialog(e)
                }
            })




        mAdapter!!.setMemberClickListener(object : MemberAdapter.MemberClickListener {
            override fun onMemberClick(position: Int, item: PlayerListVo) {
                // 处理item的点击事件
                val playerListVo = mAdapter!!.data[position]
                val userId = playerListVo.user_info!!.user_id

                // A second tap on a selected player clears its _Click flag and drops the id; a
                // first tap sets it. Adapter and list stay in step because both are updated
                // together.
                if (mMultipleChoiceList.contains(userId)) {
                    playerListVo._Click = false
                    mAdapter!!.unselectMember(userId!!)
                    mMultipleChoiceList.remove(userId)
                } else {
                    playerListVo._Click = true
                    mAdapter!!.selectMember(userId!!)
                    mMultipleChoiceList.add(userId)
                }

                // Only the tapped cell is rebound; change animations were disabled in initView.
                mAdapter!!.notifyItemChanged(position)

                // The button label carries the selection count, for example "3" after three
                // distinct picks.
                binding.button.text = getString(R.string.arg_player_complete, mMultipleChoiceList.size.toString())

            }
        })

        binding.button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // With nothing selected the button just closes the screen without any group
                // request.
                if (mMultipleChoiceList.isEmpty()) {
                    finish()
                    return
                }

                if (isAdd) {
                    inviteMembers(mMultipleChoiceList)
                } else {
                    removeMembers(mMultipleChoiceList)
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
