/*
 * Shows a game's online messages as tinted text chips, one per ArgOnlineMessageVO. loadMessages
 * takes the message list from JalroBexManager.arg and hands this adapter to that object through
 * addAdapter. convert then fills each row from its item and darkens the topmost one.
 */
package app.jalrobex.adapter

import android.graphics.Color
import com.elveria.sheshu.R
import app.databinding.ArgOnlineMessageItemBinding
import app.core.ui.jalrobex.message.JalroBexManager
import com.elveria.sheshu.http.module.agrgame.ArgOnlineMessageVO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.blankj.utilcode.util.ColorUtils

class ArgOnlineMessageAdapter : BaseQuickAdapter<ArgOnlineMessageVO,BaseDataBindingHolder<ArgOnlineMessageItemBinding>>(R.layout.arg_online_message_item){

    var groupId:String? = null

    override fun convert(
        holder: BaseDataBindingHolder<ArgOnlineMessageItemBinding>,
        item: ArgOnlineMessageVO,
    ) {
        holder.dataBinding!!.item = item
        holder.dataBinding!!.shapeText.setText(item.messageTip)
        // The tint depends on layoutPosition at bind time: the row at position 0 gets #222222 at
        // 0.5 alpha, and every other row gets the same color at 0.3.
        if (holder.layoutPosition == 0){
            holder.dataBinding!!.shapeText.shapeDrawableBuilder.setSolidColor(ColorUtils.setAlphaComponent(Color.parseColor("#222222"),0.5f)).intoBackground()
        }else{
            holder.dataBinding!!.shapeText.shapeDrawableBuilder.setSolidColor(ColorUtils.setAlphaComponent(Color.parseColor("#222222"),0.3f)).intoBackground()
        }
        holder.dataBinding!!.executePendingBindings()
    }

    /**
     * Throws NullPointerException when JalroBexManager.arg or its messages is null, so call only
     * after the game is loaded.
     */
    fun loadMessages(){
        // Shows the game's own message list and registers for its updates
        setNewInstance(JalroBexManager.arg?.mDataSource!!)
        val arg = JalroBexManager.arg
        arg?.addAdapter(this@ArgOnlineMessageAdapter)
        // Redraws all rows so each one is rebound and the position-0 tint is applied to the newly
        // set list.
        notifyDataSetChanged()
    }
}
