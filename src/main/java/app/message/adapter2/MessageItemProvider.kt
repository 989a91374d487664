/*
 * Renders one row of the message overview list for a multi-type quick adapter. Each `convert` call
 * binds the `MessageVO` to the row's data binding, then compares `msg_module` against the `desc()`
 * of four `MessageListApi.MsgModule` entries to pick the icon, the title and the preview text.
 * Last, it shows or hides the unread badge from `total` and flushes the binding at once.
 */
package app.message.adapter2

import androidx.databinding.DataBindingUtil
import android.view.View
import app.databinding.MessageItemBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageVO
import com.elveria.sheshu.http.module.message.SHESHU_MESSAGE
import com.elveria.sheshu.http.request.message.MessageListApi
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

class MessageItemProvider : BaseItemProvider<MessageVO>() {

    override val itemViewType = SHESHU_MESSAGE

    override val layoutId = R.layout.item_message


    override fun convert(holder: BaseViewHolder, item: MessageVO) {
        // `!!` throws if the item layout has no data binding, so `R.layout.item_message` must stay
        // a data-binding layout.
        val dataBinding: MessageItemBinding = DataBindingUtil.bind(holder.itemView)!!

        dataBinding.item = item
        val msgModule = item.msg_module
        // A module that matches none of the four branches skips icon, title and preview here, so
        // those views keep whatever they already held.
        if (msgModule == MessageListApi.MsgModule.system.desc()) {
            dataBinding.icon.setBackgroundResource(R.drawable.new_icon_system)
            dataBinding.tvMsgTitle.text = context.getString(R.string.sys_msg)
            // The title is used as the preview only when it is non-empty; a null or empty title
            // shows the module's own "no data" string instead.
            dataBinding.tvMsgContext.text =
                if (item?.title.isNullOrEmpty()) context.getString(R.string.sys_msg_no_data) else item?.title
        } else if (msgModule == MessageListApi.MsgModule.official.desc()) {
            dataBinding.icon.setBackgroundResource(R.drawable.new_icon_gf)
            dataBinding.tvMsgTitle.text = context.getString(R.string.message_official)
            dataBinding.tvMsgContext.text =
                if (item?.title.isNullOrEmpty()) context.getString(R.string.official_status_no_data) else item?.title
        } else if (msgModule == MessageListApi.MsgModule.map.desc()) {
            dataBinding.icon.setBackgroundResource(R.drawable.new_icon_map)
            dataBinding.tvMsgTitle.text = context.getString(R.string.map_assistant)
            dataBinding.tvMsgContext.text =
                if (item?.title.isNullOrEmpty()) context.getString(R.string.map_assistant_status_no_data) else item?.title
        } else if (msgModule == MessageListApi.MsgModule.activity.desc()) {
            dataBinding.icon.setBackgroundResource(R.drawable.icon_news_activity)
            dataBinding.tvMsgTitle.text = context.getString(R.string.map_activity)
            dataBinding.tvMsgContext.text =
                if (item?.title.isNullOrEmpty()) context.getString(R.string.activity_status_no_data) else item?.title
        }
        // Only a positive total shows the badge, e.g. total 3 shows "3"; zero or a negative value
        // hides it with GONE, so it takes no space.
        if (item.total > 0) {
            dataBinding.msgCount.visibility = View.VISIBLE
            dataBinding.msgCount.setmNormalSize(ScreenUtil.getPxByDp(18f));
            dataBinding.msgCount.text = item?.total.toString()
        } else {
            dataBinding.msgCount.visibility = View.GONE
        }
        // Applies the pending binding of `item` now instead of at the next frame, so a recycled
        // row does not briefly show the previous item's values.
        dataBinding.executePendingBindings()


    }
}
