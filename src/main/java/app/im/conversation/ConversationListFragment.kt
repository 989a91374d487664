package app.im.conversation

import androidx.recyclerview.widget.SimpleItemAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.home.article.BaseBindingFragment
import app.databinding.MessageFragmentBinding
import app.arg.event.DeleteConversationEvent
import app.arg.home.adapter.MessageListAdapter
import com.app.core.module.event.conversation.ConversationEvent
import app.message.list2.DeletedGroupCache
import app.message.list.data.DeletedGroupListener
import app.message.list2.MessageListHolder
import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.R
import com.elveria.sheshu.function.im.ChatActivity
import com.elveria.sheshu.http.module.arg.PlayerListVo
import com.elveria.sheshu.http.module.message.CONVERSATION
import com.elveria.sheshu.http.module.message.MessageVO
import com.elveria.sheshu.http.module.message.SHESHU_MESSAGE
import com.elveria.sheshu.http.request.arg.ArgPlaterListApi
import com.elveria.sheshu.http.request.arg.LaunchTalkApi
import com.elveria.sheshu.http.response.arg.ArgPlayerResponse
import com.elveria.sheshu.manager.FastScrollLinearLayoutManager
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.blankj.utilcode.util.ResourceUtils
import com.hjq.http.config.IRequestApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.base.BaseDialog
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

class ConversationListFragment : BaseBindingFragment<MessageFragmentBinding>(),
    OnItemClickListener,
    OnRefreshListener,
    OnRefreshLoadMoreListener {

    private var playerList: List<PlayerListVo> = ArrayList();
    /**
     * Collects conversations from every loaded page. markAllRead walks this list.
     */
    private var conversationList: ArrayList<V2TIMConversation> = ArrayList<V2TIMConversation>();

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.arg_message_fragment
    }

    lateinit var mAdapter: MessageListAdapter

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The callback treats a load from zero as a first page; paging restarts with it.
        loadConversations(0);
        nextSeq = 0L;
        isFinished = false;
    }

    override fun onSucceed(result: Any?, request: IRequestApi?) {
        super.onSucceed(result, request)
        when (request) {
            is ArgPlaterListApi -> {
                (result as ArgPlayerResponse).data?.let { playerList = it }
                // Conversations load only after playerList is set, because the one-to-one filter
                // depends on it.
                loadConversations(0)
            }
        }
    }

    private var nextSeq = 0L;
    fun requestPlayerList() {
        val playerListApi = ArgPlaterListApi(getString("id"));
        requestDelete(playerListApi, ArgPlayerResponse::class.java);
    }

    private var hasUnread = false;
    fun refreshRightIcon() {
        var unReadCount = 0;
        // Sums unread counts over all rows held by the adapter's holder. hasUnread gates the
        // clear-all dialog.
        mAdapter.getHolder()?.getMessages()?.forEach { unReadCount += it.unRead }
        if (unReadCount > 0) setRightIcon(ResourceUtils.getDrawable(R.drawable.msg_clean_icon))
            .also { hasUnread = true }
        else setRightIcon(ResourceUtils.getDrawable(R.drawable.msg_clean_grey_icon)).also {
            hasUnread = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun loadConversations(next: Long) {
        V2TIMManager.getConversationManager()
            .getConversationList(next, DeletedGroupCache.getPageCount(),
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(timConversationResult: V2TIMConversationResult?) {
                        // Runs before the null checks, so it happens on every successful callback,
                        // including empty ones.
                        binding?.refreshLayout?.finishRefresh();
                        if (timConversationResult == null) return;
                        val conversations = timConversationResult.conversationList ?: return;
                        var newMessages = ArrayList<MessageVO>();
                        for (conversation in conversations) {
                            when (conversation.type) {
                                V2TIMConversation.V2TIM_C2C -> {
                                    // A one-to-one conversation is kept only when its user ID
                                    // belongs to a player in playerList. Each matching player adds
                                    // it again, so repeated user IDs in playerList give repeated
                                    // rows.
                                    for (player in playerList) {
                                        if (player.user_info?.user_id != null && player.user_info?.user_id == conversation.userID) {
                                            conversationList.add(conversation)
                                            val vo = DeletedGroupCache.toMessageVO(conversation);
                                            if (vo != null) newMessages.add(vo)
                                        }
                                    }
                                }
                                V2TIMConversation.V2TIM_GROUP -> {
                                    //群聊
                                    if (conversation.groupID != null && conversation.groupID == getString(
                                            "id"
                                        )
                                    ) {
                                        var vo = DeletedGroupCache.toMessageVO(conversation);
                                        // Kept in a field instead of newMessages, so the pinned
                                        // row survives later pages and is reused on the next
                                        // first-page load even if that page lacks the group.
                                        if (vo != null) thisMessageVO = vo.apply {
                                            itemType = SHESHU_MESSAGE
                                        }
                                        conversationList.add(conversation)
                                    } else if (conversation.groupID == null || conversation.groupID!!.indexOf(
                                            "ags"
                                        ) != -1
                                    ) {
                                        // Groups whose IDs contain "ags" are kept only if they
                                        // contain the "id" argument with the ags_a key name
                                        // removed. For example, an id of "ags_a123" gives "123",
                                        // which matches "ags_b123". A null groupID passes the
                                        // outer test but fails this one, so it is dropped.
                                        if (conversation.groupID != null && conversation.groupID!!.indexOf(
                                                getString("id").replace(
                                                    LaunchTalkApi.key.ags_a.name, ""
                                                )
                                            ) != -1
                                        ) {
                                            conversationList.add(conversation)
                                            val vo = DeletedGroupCache.toMessageVO(conversation);
                                            if (vo != null) newMessages.add(vo)
                                        }
                                    }
                                }
                            }

                        }

                        // A load from zero is a first-page load, even when another overlaps it: the list is replaced and a
                        // pinned row goes to index 0, either the group whose ID equals the "id"
                        // argument or a placeholder SHESHU_MESSAGE item. Later pages are appended
                        // below it.
                        if (next == 0L) {
                            val messageVO = thisMessageVO
                            if (messageVO != null) {
                                newMessages?.add(0, messageVO);
                            } else {
                                val defaultItem = MessageVO()
                                defaultItem.itemType = SHESHU_MESSAGE
                                newMessages?.add(0, defaultItem)
                            }
                            mAdapter.getHolder()?.replaceMessages(newMessages);
                        } else {
                            mAdapter.getHolder()?.addMessages(newMessages);
                        }
                        refreshRightIcon();
                        // Paging state is updated only after the rows are applied. The next
                        // load-more call continues from nextSeq.
                        isFinished = timConversationResult.isFinished;
                        nextSeq = timConversationResult.nextSeq;
                    }

                    override fun onError(code: Int, desc: String?) {
                        binding!!.refreshLayout.finishRefresh();
                    }
                })
    }

    fun markAllRead() {
        conversationList.forEach { conversation ->
            when (conversation.type) {
                V2TIMConversation.V2TIM_GROUP -> {
                    V2TIMManager.getMessageManager()
                        .markGroupMessageAsRead(conversation.groupID, object : V2TIMCallback {
                            override fun onSuccess() {

                            }

                            override fun onError(code: Int, desc: String?) {

                            }
                        })
                }
                V2TIMConversation.V2TIM_C2C -> {
                    V2TIMManager.getMessageManager()
                        .markC2CMessageAsRead(conversation.userID, object : V2TIMCallback {
                            override fun onSuccess() {
                            }

                            override fun onError(code: Int, desc: String?) {
                            }
                        })
                }
            }
        }
        // Local unread counts are zeroed at once. The read-mark callbacks above ignore their
        // results, so a failed call still leaves the row shown as read.
        mAdapter.getHolder()?.getArgAdapterRefs()?.forEach {
            it.get()?.data?.forEach { info ->
                var vo = info as MessageVO
                vo.unRead = 0;
            }
        }
        mAdapter.getHolder()?.notifyAdapters()

        refreshRightIcon()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversationEvent(event: DeleteConversationEvent?) {
        // Same reset as a pull-to-refresh: reload from the start with nextSeq and isFinished
        // cleared.
        loadConversations(0);
        nextSeq = 0L;
        isFinished = false;
    }
    override fun initView() {
        mAdapter = MessageListAdapter();
        mAdapter.setOnItemClickListener(this)
        mAdapter.setHolder(MessageListHolder());
        binding!!.rvStatusList.layoutManager = FastScrollLinearLayoutManager(requireContext())
        binding!!.rvStatusList.adapter = mAdapter
        (binding!!.rvStatusList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false;
        binding!!.refreshLayout.setEnableLoadMore(false)
        binding!!.refreshLayout.setOnRefreshListener(this)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(this)
        setLeftIcon(getDrawable(R.drawable.toolbar_back))
    }

    private var isFinished = false;
    private var isLoadFinished = false;
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isLoadFinished) {
            return;
        }
        loadConversations(this.nextSeq);
    }

    override fun initData() {
        requestPlayerList()
        DeletedGroupCache.addListener(object : DeletedGroupListener {
            override fun function(group: GroupInfo) {
            }
        })
        getString("id")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConversationEvent) {
        val newMessages = ArrayList<MessageVO>();
        event.conversations?.let { list ->
            list.forEach { conversation ->
                if (conversation.groupID == null || conversation.groupID!!.indexOf("ags") != -1) {
                    if ((conversation.groupID == null && playerList.any { player ->
                            player.user_info?.user_id != null && player.user_info?.user_id == conversation.userID
                        }) || (conversation.groupID != null && conversation.groupID!!.indexOf(
                            getString(
                                "id"
                            ).replace(LaunchTalkApi.key.ags_a.name, "")
                        ) != -1)
                    ) {
                        val lastMessage = DeletedGroupCache.toMessageVO(conversation);
                        if (lastMessage != null && conversation.groupID == getString("id") && thisMessageVO == null) {
                            // The game's group, first heard of, takes the placeholder's place as the pinned row.
                            thisMessageVO = lastMessage.apply { itemType = SHESHU_MESSAGE }
                            mAdapter.getHolder()?.getMessages()?.set(0, lastMessage)
                        } else if (lastMessage != null) newMessages.add(lastMessage)
                    }
                }
            }
        }
        // Listed rows are updated; each adapter receives the entries of newMessages that it does
        // not list yet.
        mAdapter.getHolder()?.getArgAdapterRefs()?.forEach {
            it.get()?.let { adapter ->
                adapter.data.forEach { info ->
                    var vo = info as MessageVO
                    event.conversations?.let { list ->
                        list.forEach first@{ conversation ->
                            try {
                                if (conversation.conversationID.equals(vo.conversationId)) {
                                    vo.unRead = conversation.unreadCount;
                                    conversation.lastMessage?.let { vo.lastMessage.msgTime = it.timestamp }
                                    if (conversation.lastMessage.message.messageBaseElements[0] is ImageElement) {
                                        // Image messages show a fixed text label. Other element
                                        // types leave the previous extra unchanged.
                                        vo.lastMessage.extra = "[图片]";
                                    } else if (conversation.lastMessage.message.messageBaseElements[0] is TextElement) {
                                        vo.lastMessage.extra =
                                            (conversation.lastMessage.message.messageBaseElements[0] as TextElement).textContent
                                    }
                                }
                            } catch (e: Exception) {
                                Timber.e("e======$e");
                            }
                        }
                    }
                }
                val unlisted = newMessages.filter { n ->
                    adapter.data.none { (it as MessageVO).conversationId == n.conversationId }
                }
                if (unlisted.isNotEmpty()) {
                    // Inserting at index 1 keeps the pinned row at 0 and assumes that row already
                    // exists.
                    adapter.data.addAll(1, unlisted)
                }
            }
        }

        mAdapter.getHolder()?.getMessages()?.let {
            // The pinned row (the game's group or its placeholder) stays ahead. Other rows are
            // ordered newest msgTime first.
            Collections.sort(it, object : Comparator<MessageVO> {
                override fun compare(o1: MessageVO, o2: MessageVO): Int {
                    if (o2.itemType == SHESHU_MESSAGE) {
                        return 1;
                    }
                    if (o2.lastMessage.msgTime < o1.lastMessage.msgTime) {
                        return -1
                    }
                    if (o2.lastMessage.msgTime == o1.lastMessage.msgTime) {
                        return 0
                    }
                    return 1
                }

            })
        }
        mAdapter.getHolder()?.notifyAdapters()
        refreshRightIcon();
    }

    var thisMessageVO: MessageVO? = null;

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Row 0 is always the pinned public group. It opens with the "id" argument rather than the
        // row's own id, so the placeholder item works too.
        if (position == 0) {
            Timber.i("我要进公共聊天");
            val m = adapter.getItem(position) as MessageVO
            val chatInfo = ChatInfo();
            chatInfo.type = V2TIMConversation.V2TIM_GROUP;
            chatInfo.id = getString("id");
            chatInfo.chatName = m.title
            chatInfo.groupType = "Public"
            chatInfo.publicType = ChatInfo.PUBLIC_TYPE
            refreshRightIcon()
            startActivity(Intent(requireContext(), ChatActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putSerializable("im_info", chatInfo)
                bundle.putString("vo", getString("vo"))
                putExtras(bundle);
            })
            return;
        }
        val m = adapter.getItem(position) as MessageVO
        // Unread is cleared before refreshRightIcon so the icon reflects this row.
        m.unRead = 0;
        mAdapter.setData(position, m);
        refreshRightIcon()
        if (m.itemType == CONVERSATION) {
            val chatInfo = ChatInfo();
            chatInfo.type = m.type;
            chatInfo.id = m.id;
            chatInfo.chatName = m.title;
            chatInfo.groupType = m.groupType;
            startActivity(Intent(requireContext(), ChatActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putSerializable("im_info", chatInfo)
                bundle.putString("vo", getString("vo"))
                bundle.putString("id", getString("id"))
                putExtras(bundle);
            })
        }
    }

    override fun onResume() {
        super.onResume()
        refreshRightIcon()
    }

    override fun onRightClick(view: View?) {
        // The dialog is only offered when the last icon refresh counted unread messages.
        if (!hasUnread) return;
        ConfirmDialog.ConfirmDialogBuilder2(requireContext())
            .setTitle(R.string.clear_all_message)
            .setMessage(R.string.clear_all_message_content)
            .setCancel(getString(R.string.map_dialog_think_think))
            .setConfirm(getString(R.string.map_dialog_yes))
            .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                override fun onConfirm(dialog: BaseDialog) {
                    markAllRead();
                }

                override fun onCancel(dialog: BaseDialog) {

                }
            }).show()


    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled();
    }

    companion object {
        fun newInstance(): ConversationListFragment {
            return ConversationListFragment()
        }
    }
}
