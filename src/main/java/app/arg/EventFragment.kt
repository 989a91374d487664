package app.arg

import app.arg.event.GroupRefreshEvent
import app.databinding.FragmentImGroupNameBinding
import app.home.article.BaseBindingFragment
import app.util.JsonUtils
import com.elveria.sheshu.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus

/**
 * Renames a group chat (router code 47, opened by the owner from the group settings with the
 * group's V2TIMGroupInfo as JSON under "vo"): the name is edited in place and saved with
 * setGroupInfo; on success the settings page is told to reload and this page closes.
 */
class EventFragment : BaseBindingFragment<FragmentImGroupNameBinding>() {

    private var groupInfo: V2TIMGroupInfo? = null

    override fun getLayoutId(): Int = R.layout.fragment_im_group_name

    override fun isImmersionEnabled(): Boolean = true

    override fun initView() {
        setTitle(R.string.arg_im_group_name_title)
        binding?.groupEdit?.setOnClickListener { saveName() }
    }

    override fun initData() {
        groupInfo = JsonUtils.fromJson(getString("vo"), V2TIMGroupInfo::class.java)
        val name = groupInfo?.groupName
        binding?.fbEdContent?.setText(name)
        binding?.fbEdContent?.setSelection(name?.length ?: 0)
    }

    private fun saveName() {
        val name = binding?.fbEdContent?.text?.toString()?.trim()
        val groupId = groupInfo?.groupID
        if (name.isNullOrEmpty()) {
            showResToast(R.string.arg_im_group_name_empty)
            return
        }
        if (groupId == null) {
            return
        }
        val update = V2TIMGroupInfo()
        update.groupID = groupId
        update.groupName = name
        V2TIMManager.getGroupManager().setGroupInfo(update, object : V2TIMCallback {
            override fun onSuccess() {
                showResToast(R.string.arg_im_group_name_saved)
                EventBus.getDefault().post(GroupRefreshEvent())
                finish()
            }

            override fun onError(code: Int, desc: String?) {
                showTextToast(desc ?: getString(R.string.arg_im_group_name_failed))
            }
        })
    }
}
