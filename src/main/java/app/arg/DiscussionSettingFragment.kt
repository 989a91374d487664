/*
 * Shows and edits the settings of one IM discussion group, whose group ID comes from the "id"
 * argument. loadMembers is the hub for loading. initView, GroupRefreshEvent and the UI kit member
 * callbacks all call it. It starts loadGroupInfo and a member-list request side by side, and both
 * finish asynchronously, so groupInfo can still be null when the member list arrives or a tap
 * comes in. The member load fills the shared memberIds list, which the add, remove and
 * more-members screens receive. The exit row either dissolves the group on the server or quits it
 * in the IM SDK. On success it then deletes the local conversation and finishes.
 */
package app.arg

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.elveria.sheshu.http.module.arg.Stage
import com.elveria.sheshu.http.module.arg.StageType
import com.elveria.sheshu.http.request.arg.ArgDeleteGroupApi
import com.elveria.sheshu.http.response.arg.LaunchTalkResponse
import com.elveria.sheshu.support.pictureselector.view.FullyGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.ITUIKitImpl
import com.tencent.qcloud.tim.uikit.TUIKitImpl

import app.home.article.BaseBindingFragment
import app.databinding.DiscussionSettingBinding
import app.common.ApiConfig
import app.message.list2.DeletedGroupCache
import app.ui.dialog.ConfirmDialog
import app.util.JsonUtils
import app.widget.event.WidgetEventFactory
import app.im.members.DiscussionUserAdapter
import app.helper.UserVOHelper
import app.arg.event.DeleteConversationEvent
import app.arg.event.GroupRefreshEvent

import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseDialog
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.EasyHttp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.Collections

/**
 * Implements ITUIKitImpl so that the UI kit can call the member-change hooks on it once
 * registerUiKit has run. Arguments "id", "vo" and "game_id" are read through getString.
 */
class DiscussionSettingFragment : BaseBindingFragment<DiscussionSettingBinding>(), ITUIKitImpl {

    /**
     * Stays null until loadGroupInfo succeeds. Handlers that need the owner return early while it
     * is null.
     */
    private var groupInfo: V2TIMGroupInfo? = null
    private var memberAdapter: DiscussionUserAdapter? = null
    /**
     * Parsed from the "vo" argument in initView. showVoteResults reads its game_id.
     */
    private var argGamesVO: ArgGamesVO? = null
    /**
     * User IDs of every member from the last non-empty member load, in reversed SDK order. It is
     * cleared and refilled each time, so no duplicates build up. It is passed as "vo" to the
     * add/remove and more-members screens.
     */
    private val memberIds = ArrayList<String>()
    /**
     * Set while the switch is being flipped back after a failed SDK call. The switch listener then
     * returns early instead of sending another request.
     */
    private var revertingReceiveOpt = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_im_discussion_setting
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    /**
     * Any GroupRefreshEvent reloads both the group info and the member list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newNotityEvent(event: GroupRefreshEvent) {
        loadMembers()
    }

    /**
     * Opens widget item 20 with "id" and "state" in the bundle. Null values are passed through as
     * given.
     */
    private fun reportUserState(userId: String?, state: String?) {
        WidgetEventFactory.Builder(context)
            .withItemCodeNumber(20)
            .putBundleValue("id", userId)
            .putBundleValue("state", state)
            .open()
    }

    /**
     * Compares against the logged-in user from UserVOHelper. The owner checks in the click
     * handlers, loadGroupInfo and loadMembers all use it.
     */
    private fun isCurrentUser(userId: String): Boolean {
        return userId == UserVOHelper.getInstance().currUserVO.user_id
    }

    /**
     * Order matters: the fragment registers as UI kit handler before loadMembers runs at the end,
     * so member callbacks can arrive from then on. groupInfo is usually still null here, so
     * owner-dependent UI is finished in loadGroupInfo.
     */
    protected override fun initView() {
        binding = DataBindingUtil.bind(requireView())
        registerUiKit()
        argGamesVO = JsonUtils.fromJson(getString("vo"), ArgGamesVO::class.java)
        memberAdapter = DiscussionUserAdapter()
        // Trailing cells depend on role and on the 14-member display cap. For the owner, the last
        // cell (or index 14) opens member removal and the one before it (or index 13) opens
        // adding. For everyone else, the last cell (or index 14) opens adding. Any other index is
        // treated as a member. A tap before groupInfo has loaded does nothing.
        memberAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            // The trailing cells are the add / remove member buttons
            val owner = groupInfo?.owner ?: return@setOnItemClickListener
            if (isCurrentUser(owner)) {
                if (position == adapter.getItemCount() - 1 || position == 14) {
                    // Passing false tells item 66 to open in removal mode.
                    setAddMemberEnabled(false)
                    return@setOnItemClickListener
                }
                if (position == adapter.getItemCount() - 2 || position == 13) {
                    setAddMemberEnabled(true)
                    return@setOnItemClickListener
                }
            } else {
                if (position == adapter.getItemCount() - 1 || position == 14) {
                    setAddMemberEnabled(true)
                    return@setOnItemClickListener
                }
            }
            // Reached only for positions not claimed by the action cells above. Null items are
            // ignored, and nothing happens while the fragment has no context. Tapping your own
            // entry opens item 62. Tapping anyone else opens a one-to-one chat with that member's
            // ID and nickname.
            val item = adapter.getItem(position) as V2TIMGroupMemberFullInfo?
            if (item != null) {
                context?.let {
                    val userId = item.userID
                    if (userId == UserVOHelper.getInstance().currUserVO.user_id) {
                        WidgetEventFactory.Builder(context).withItemCodeNumber(62).open()
                    } else {
                        openC2CChat(it, item.userID, item.nickName)
                    }
                }
            }
        }
        // Five columns per row, so the 14-member cap fills up to three rows.
        binding?.imRvMembers?.layoutManager = FullyGridLayoutManager(getContext(), 5)
        binding?.imRvMembers?.adapter = memberAdapter
        binding?.imSwitchReceiveMessage?.setColors(getColor(com.hjq.base.R.color.black), getColor(com.hjq.base.R.color.gray))
        // Checked means messages are received without notification, and unchecked means they are
        // received normally. This is the same mapping loadGroupInfo uses when it sets the switch.
        // On success the switch keeps its new state.
        binding?.imSwitchReceiveMessage?.setOnCheckedChangeListener { button, checked ->
            if (revertingReceiveOpt) return@setOnCheckedChangeListener
            LogUtils.i("checked values : $checked")
            V2TIMManager.getMessageManager()
                .setGroupReceiveMessageOpt(groupInfo?.getGroupID(), if (checked) V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE else V2TIMMessage.V2TIM_RECEIVE_MESSAGE, object : V2TIMCallback {
                    override fun onSuccess() {}

                    override fun onError(errCode: Int, errMsg: String?) {
                        // The flag is raised before setChecked so that the listener call this
                        // triggers returns early, then it is lowered again.
                        revertingReceiveOpt = true
                        binding?.imSwitchReceiveMessage?.setChecked(!checked)
                        revertingReceiveOpt = false
                    }
                })
        }
        // Serializes the current groupInfo as "vo" for item 48. Before loading finishes, that is
        // the JSON of null.
        binding?.imLlGroupInfo?.setOnClickListener(View.OnClickListener {
            WidgetEventFactory.Builder(this@DiscussionSettingFragment.getContext())
                .withItemCodeNumber(48)
                .putBundleValue("vo", JsonUtils.toJson(groupInfo))
                .open()
        })
        // groupInfo is normally still null during initView, so this block is skipped.
        // loadGroupInfo sets the label once the owner is known.
        groupInfo?.owner?.let {
            if (isCurrentUser(it)) {
                binding?.imTvExit?.text
            } else {
                binding?.imTvExit?.text = "退出"
            }
        }
        // The owner gets a dissolve confirmation and everyone else a quit confirmation. Nothing
        // happens while groupInfo is null.
        binding?.imTvExit?.setOnClickListener(View.OnClickListener {
            // The deletion event is posted only after the group is dissolved or left.
            val owner = groupInfo?.owner ?: return@OnClickListener
            if (isCurrentUser(owner)) {
                ConfirmDialog.ConfirmDialogBuilder2(requireContext())
                    .setTitle(R.string.arg_game_are_you_sure_dissolution)
                    .setMessage(R.string.arg_game_are_you_sure_dissolution_message)
                    .setCancel(getString(R.string.map_dialog_see_see))
                    .setConfirm(getString(R.string.map_dialog_sure))
                    .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Uses the "game_id" argument when it and the group ID are both
                            // present. Otherwise it takes the last underscore-separated part of
                            // the group ID: for "a_b_7" the split has size 3, so index 2 gives
                            // "7". With no group ID the request is null.
                            val deleteGroupRequest =
                                if (getString("game_id") != null && groupInfo?.groupID != null) ArgDeleteGroupApi(
                                    getString("game_id"),
                                    groupInfo!!.groupID
                                ) else groupInfo?.groupID?.split("_")?.getOrNull(groupInfo?.groupID?.split("_")?.size!! - 1)
                                    ?.let { ArgDeleteGroupApi(it, groupInfo!!.groupID) }
                            // Passes this fragment to EasyHttp as the request owner.
                            EasyHttp.delete(this@DiscussionSettingFragment)
                                .api(deleteGroupRequest)
                                .request(object : OnHttpListener<LaunchTalkResponse> {
                                    // The server deletion comes first, then the local conversation
                                    // "group_<id>" is deleted. finish() runs straight away without
                                    // waiting for deleteConversation, so that callback can arrive
                                    // after the fragment has finished.
                                    override fun onSucceed(result: LaunchTalkResponse) {
                                        showTextToast("删除讨论组成功")
                                        V2TIMManager.getConversationManager().deleteConversation(
                                            String.format(
                                                "group_%s",
                                                groupInfo!!.getGroupID()
                                            ), object : V2TIMCallback {
                                                // Records the group ID in the process-wide
                                                // DeletedGroupCache list. It then posts a
                                                // DeleteConversationEvent carrying the same ID.
                                                override fun onSuccess() {
                                                    groupInfo?.let {
                                                        it.groupID?.let { it1 ->
                                                            DeletedGroupCache.instance
                                                                .list().add(it1)
                                                        }
                                                    }
                                                    EventBus.getDefault()
                                                        .post(
                                                            DeleteConversationEvent().apply {
                                                                setGroupId(groupInfo?.groupID)
                                                            }
                                                        )
                                                }

                                                // If the local deletion fails, nothing is cached and
                                                // no event is posted.
                                                override fun onError(
                                                    errCode: Int,
                                                    errMsg: String
                                                ) {
                                                }
                                            })
                                        finish()
                                    }

                                    // If the server deletion fails, only an error dialog is shown.
                                    // The conversation and the fragment stay as they are.
                                    override fun onFail(e: Exception) {
                                        showErrorDialog(e)
                                    }
                                })
                        }

                        // Cancelling only closes the dialog.
                        override fun onCancel(dialog: BaseDialog) {
                            dialog.dismiss()
                        }
                    }).show()
            } else {
                ConfirmDialog.ConfirmDialogBuilder2(requireContext())
                    .setTitle(R.string.arg_game_are_you_sure_exit)
                    .setMessage(R.string.arg_game_are_you_sure_exit_message)
                    .setCancel(getString(R.string.map_dialog_see_see))
                    .setConfirm(getString(R.string.map_dialog_sure))
                    .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // A member leaves through the IM SDK alone, with no server request.
                            V2TIMManager.getInstance()
                                .quitGroup(groupInfo?.getGroupID(), object : V2TIMCallback {
                                    override fun onSuccess() {
                                        showTextToast("退群成功")
                                        // The conversation ID is "group_" plus the group ID; for
                                        // group "a_b_7" it is "group_a_b_7".
                                        V2TIMManager.getConversationManager().deleteConversation(
                                            String.format(
                                                "group_%s",
                                                groupInfo!!.getGroupID()
                                            ), object : V2TIMCallback {
                                                override fun onSuccess() {
                                                    LogUtils.i("=======deleteConversation===onSuccess==========")
                                                    groupInfo?.let {
                                                        it.groupID?.let { it1 ->
                                                            DeletedGroupCache.instance
                                                                .list().add(it1)
                                                        }
                                                    }
                                                    EventBus.getDefault()
                                                        .post(
                                                            DeleteConversationEvent().apply {
                                                                setGroupId(groupInfo?.groupID)
                                                            }
                                                        )
                                                }

                                                override fun onError(
                                                    errCode: Int,
                                                    errMsg: String
                                                ) {
                                                    // The failure is only logged, so no cache entry or
                                                    // event follows.
                                                    LogUtils.i("$errCode=======deleteConversation===error==========$errMsg")
                                                }
                                            })
                                        finish()
                                    }

                                    // Shows the SDK message as a toast. The fragment stays open.
                                    override fun onError(errCode: Int, errMsg: String) {
                                        showTextToast(errMsg)
                                    }
                                })
                        }

                        override fun onCancel(dialog: BaseDialog) {
                            dialog.dismiss()
                        }
                    }).show()
            }
        })
        // Keeps the group name on one line.
        binding?.imSbGroupName?.rightView?.setLines(1)
        loadMembers()
    }

    /**
     * Requests info for the "id" argument and uses only the first result. A null or empty result
     * leaves groupInfo and the UI unchanged. On success it sets the exit label, the receive
     * switch, the title with the member count, the group name, owner-only renaming and the
     * more-members row.
     */
    fun loadGroupInfo() {
        V2TIMManager.getGroupManager().getGroupsInfo(
            arrayListOf(getString("id")),

            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(groupInfoResults: List<V2TIMGroupInfoResult>?) {
                groupInfoResults?.firstOrNull()?.let {
                    groupInfo = it.groupInfo
                    // initView ran before the group was known: the exit row tells members they quit
                    if (!isCurrentUser(groupInfo!!.owner)) binding?.imTvExit?.text = "退出"
                    // Only V2TIM_RECEIVE_MESSAGE unchecks the switch. Every other receive option
                    // checks it.
                    if (groupInfo?.recvOpt == V2TIMMessage.V2TIM_RECEIVE_MESSAGE) {
                        binding?.imSwitchReceiveMessage?.setChecked(false)
                    } else {
                        binding?.imSwitchReceiveMessage?.setChecked(true)
                    }
                    setTitle(getString(R.string.arg_im_discussion_count, it.groupInfo.memberCount.toString()))
                    binding?.imSbGroupName?.setRightText(groupInfo?.groupName)
                    // Only the owner gets the arrow icon and the rename screen, item 47.
                    if (isCurrentUser(groupInfo!!.owner)) {
                        binding?.imSbGroupName?.setRightDrawable(R.drawable.right_triangle)
                        binding?.imSbGroupName?.setOnClickListener(View.OnClickListener {
                            WidgetEventFactory.Builder(
                                this@DiscussionSettingFragment.getContext()
                            ).withItemCodeNumber(47)
                                .putBundleValue("vo", JsonUtils.toJson(groupInfo))
                                .open()
                        })
                    }
                    // Matches the 14-entry cap in loadMembers: with 15 members, one is hidden and
                    // this row appears.
                    if (it.groupInfo.memberCount > 14) {
                        binding!!.imRlMoreUsers.visibility = View.VISIBLE
                        binding?.imTvMoreUsers?.setOnClickListener(View.OnClickListener { v ->
                            val split = groupInfo?.groupID!!.split("_")
                            WidgetEventFactory.Builder(this@DiscussionSettingFragment.getContext())
                                .withItemCodeNumber(67)
                                .putBundleValue("id", groupInfo?.getGroupID())
                                .putBundleValue("vo", memberIds)
                                .putBundleValue("game_id", "ags_a" + split[split.size - 1])
                                .open()
                        })
                    }
                }
            }

            // The failure is logged, and groupInfo keeps its previous value.
            override fun onError(errorCode: Int, errMsg: String?) {
                LogUtils.i("$errorCode=====error======$errMsg")
            }
        })
    }

    /**
     * Every member-change hook from the UI kit does a full reload.
     */
    override fun onMemberEnter() {
        loadMembers()
    }

    override fun onMemberLeave() {
        loadMembers()
    }

    override fun onMemberInvited() {
        loadMembers()
    }

    override fun onMemberKicked() {
        loadMembers()
    }

    /**
     * Opens item 66 with the group ID, the add/remove flag, memberIds and the derived game_id. It
     * needs groupInfo with a group ID, and the click handler only calls it after the owner check
     * has passed.
     */
    fun setAddMemberEnabled(isAdd: Boolean) {
        val split = groupInfo?.groupID!!.split("_")
        WidgetEventFactory.Builder(getContext())
            .withItemCodeNumber(66)
            .putBundleValue("id", groupInfo?.getGroupID())
            .putBundleValue("is_add", isAdd)
            .putBundleValue("vo", memberIds)
            .putBundleValue("game_id", "ags_a" + split[split.size - 1])
            .open()
    }

    /**
     * Starts loadGroupInfo first, then requests the member list with filter 0 and nextSeq 0, which
     * is the SDK's first page of all members. The two callbacks can arrive in either order.
     */
    override fun loadMembers() {
        loadGroupInfo()
        val groupIds: MutableList<String> =
            ArrayList()
        groupIds.add(getString("id"))
        V2TIMManager.getGroupManager()
            .getGroupMemberList(getString("id"), 0, 0, object :
                V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    val v2TIMGroupMemberFullInfos = v2TIMGroupMemberInfoResult?.memberInfoList
                    // Reverses the list in place, so the grid and memberIds both use the reverse
                    // of the SDK order.
                    Collections.reverse(v2TIMGroupMemberFullInfos)
                    // On an empty result the grid is cleared, but memberIds keeps the IDs from the
                    // previous load.
                    if (v2TIMGroupMemberFullInfos == null || v2TIMGroupMemberFullInfos.isEmpty()) {
                        memberAdapter?.setNewInstance(ArrayList())
                    } else {
                        memberIds.clear()
                        for (memberFullInfo in v2TIMGroupMemberFullInfos) {
                            memberIds.add(memberFullInfo.userID)
                        }
                        // With 15 or more members, indices 0 to 13 are shown and no extra cell is
                        // added. For example, with 20 members, 14 are shown while memberIds holds
                        // all 20.
                        if (v2TIMGroupMemberFullInfos.size >= 15) {
                            memberAdapter?.setNewInstance(
                                v2TIMGroupMemberFullInfos.subList(
                                    0,
                                    14
                                )
                            )
                        } else {
                            // This reads groupInfo, which is filled by the separate loadGroupInfo
                            // request started above. If that request has not finished yet, no
                            // owner cell is added.
                            if (groupInfo?.owner?.let { isCurrentUser(it) } == true) {
                                // For an owner with fewer than 15 members, one blank member is
                                // appended as an extra cell: 5 members become 6 entries.
                                v2TIMGroupMemberFullInfos.add(V2TIMGroupMemberFullInfo())
                                memberAdapter!!.isGameMaster = true
                            }
                            memberAdapter?.setNewInstance(v2TIMGroupMemberFullInfos)
                        }
                    }
                }

                // The failure is only logged, and the grid keeps its previous content.
                override fun onError(errorCode: Int, errMsg: String) {
                    LogUtils.i("$errorCode=====error======$errMsg")
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clears the global handler only if it still points to this instance, so a newer registration
     * is left alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (TUIKitImpl.getITUIKitImpl() === this) TUIKitImpl.setITUIKitImpl(null)
    }

    /**
     * Binds the created view here as well.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
    }

    /**
     * Keeps only the non-null vote stages from the given ArgGamesVO, in order, and opens item 0
     * with a voting-results URL for the one at idx. If idx is out of range, nothing happens. The
     * game id in the URL comes from the fragment's own argGamesVO field, not from the parameter.
     * For example, stages [vote idx 2, non-vote, vote idx 5] with idx 1 give "?stage=5".
     */
    fun showVoteResults(argGamesVO: ArgGamesVO, idx: Int) {
        val stage = argGamesVO.stages?.filterNotNull()?.filter { it.stage_type == StageType.vote.value}
        val arrayList: ArrayList<Stage> = ArrayList()
        if (stage != null) {
            arrayList.addAll(stage)
        }
        if (arrayList.size > idx && arrayList[idx] != null) {
            val virtualUrl = " " + ApiConfig.baseUrl() + "arg/votingResults/" + this.argGamesVO?.game_id + "?stage=" + arrayList[idx]!!.stage_idx
            WidgetEventFactory.Builder(requireContext()).withItemCodeNumber(0).putBundleValue("url", virtualUrl).open()
        }
    }

    /**
     * This fragment registers itself, so the member enter, leave, invite and kick callbacks below
     * reach it until it is destroyed.
     */
    private fun registerUiKit() {
        // Replaces any handler registered before. onDestroy clears it only while it still points
        // here.
        TUIKitImpl.setITUIKitImpl(this)
    }

    /**
     * Hands the result straight to the base class.
     */
    override fun onSucceed(result: Any?, req: IRequestApi?) {
        super.onSucceed(result, req)
    }
}
