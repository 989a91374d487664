/*
 * Shows a chat group's notice and lets the group owner, or one fixed account, replace or clear it
 * through the Tencent IM SDK. initData reads the group from the "vo" argument as JSON, fills the
 * views with the notice, caches it in UserSession and picks the editable or read-only layout.
 * initView binds the layout and keeps the character count and save button updated as the user
 * types. Saving goes through updateGroupField with type 2, which sends the new notice and closes
 * the screen on success.
 */
package app.arg

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.session.UserSession
import androidx.databinding.DataBindingUtil
import com.hjq.base.BaseDialog
import com.hjq.http.config.IRequestApi
import timber.log.Timber
import app.databinding.FragmentImGroupNotityBinding
import app.helper.UserVOHelper
import app.home.article.BaseBindingFragment
import app.ui.dialog.ConfirmDialog
import app.util.JsonUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.request.personal.InviteRecordsApi
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager

class GroupNoticeEditFragment : BaseBindingFragment<FragmentImGroupNotityBinding>() {

    /**
     * Stays null until initData parses it; its groupID is the target of every update and its owner
     * decides who may edit.
     */
    private var groupInfo: V2TIMGroupInfo? = null

    override fun onSucceed(result: Any?, req: IRequestApi?) {
        super.onSucceed(result, req)
        if (req is InviteRecordsApi) {
        }
    }

    /**
     * Builds a fresh V2TIMGroupInfo holding only the group ID and one changed field: type 1 sets
     * the name, type 2 the notice, and any other type sets neither.
     */
    fun updateGroupField(gName: String, type: Int) {
        Timber.i("edit im!$gName")
        val v2TIMGroupInfo = V2TIMGroupInfo()
        v2TIMGroupInfo.groupID = groupInfo?.groupID
        if (type == 1) {
            v2TIMGroupInfo.groupName = gName
        } else if (type == 2) {
            v2TIMGroupInfo.notification = gName
        }
        // A null group manager skips the request entirely, with no message to the user.
        val groupManager = V2TIMManager.getGroupManager()
        if (groupManager != null) {
            groupManager
                .setGroupInfo(v2TIMGroupInfo, object : V2TIMCallback {
                    // Failures are only logged, and the screen stays open.
                    override fun onError(code: Int, desc: String?) {
                        Timber.i("$code=====error======${desc}")
                    }

                    override fun onSuccess() {
                        showResToast(R.string.im_group_notity_update_success)
                        finish()
                    }
                })
        }
    }

    override fun getLeftIcon(): Drawable? {
        return getDrawable(R.drawable.toolbar_back)

    }

    override fun getLayoutId() = R.layout.fragment_im_group_notity

    override fun isImmersionEnabled() = true

    override fun initView() {
        binding = DataBindingUtil.bind(requireView())
        // Starts the counter at zero before any text is entered.
        binding.count = 0
        binding?.edText?.addTextChangedListener(object : TextWatcher {
            // Runs after every edit: typing "hello" sets the count to 5 and switches the save
            // button to the post label on a yellow background.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.count = s.length
                    binding?.saveText?.text = getString(R.string.post)
                    binding?.saveText?.setBackgroundResource(R.drawable.bg_round_yellow_radius16)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    override fun initData() {
        groupInfo = JsonUtils.gsonToObject(getString("vo"), V2TIMGroupInfo::class.java)
        // Placeholder text that stays in place only when the group has no notice.
        binding?.tvNote?.setText(R.string.im_group_notity_data_null)
        groupInfo?.let {
            val notification = it.notification
            if (notification != null && notification.isNotEmpty()) {
                // Only the text before the first underscore is shown, while the count uses the
                // full string: "Meet at 8_abc" displays "Meet at 8" with a count of 13.
                val one = notification.split("_")
                binding?.edText?.setText(one.get(0))
                binding?.tvNote?.setText(one.get(0))
                binding?.count = notification.length
                // The unsplit notice is cached under this group's ID.
                UserSession.updateGroupNotice(groupInfo!!.groupID, notification)
            }
        }
        val mInfo = UserVOHelper.getInstance().getUserVO()
        // only the group owner or this fixed account may edit the notice
        if (mInfo.user_id != groupInfo?.owner && mInfo.user_id != "7efafd2ffd5482c6") {
            binding?.saveText?.visibility = View.GONE
            binding?.count1?.visibility = View.GONE
            binding?.tvNote?.visibility = View.VISIBLE
        } else {
            binding?.saveText?.visibility = View.VISIBLE
            binding?.count1?.visibility = View.VISIBLE
            binding?.tvNote?.visibility = View.GONE
            binding?.edText?.visibility = View.VISIBLE
            binding?.saveText?.setOnClickListener {
                val gNotity = binding?.edText?.text?.toString()
                // Empty input opens a confirmation dialog; confirming sends an empty notice, and
                // cancelling changes nothing.
                if (gNotity.isNullOrEmpty()) {
                    ConfirmDialog.ConfirmDialogBuilder2(getAttachActivity())
                        .setTitle(R.string.im_group_notity_data2)
                        .setNegativeText(getString(R.string.map_dialog_think_think))
                        .setPositiveText(getString(R.string.map_dialog_yes))
                        .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                            override fun onConfirm(dialog: BaseDialog) {
                                updateGroupField("", 2)
                            }

                            override fun onCancel(dialog: BaseDialog) {

                            }
                        }).show()
                    return@setOnClickListener
                }
                // Non-empty text is sent whole as the new notice.
                updateGroupField(gNotity, 2)
            }
        }
    }
}
