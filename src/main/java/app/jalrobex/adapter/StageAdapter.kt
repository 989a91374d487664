/*
 * Renders a list of Stage items as a chain of rows, each with a title, a connector line and an
 * arrow. convert styles a row black when ArgStageUtils reports its stage unlocked and gray
 * otherwise. Then, for the current stage as found in the whole data list, it re-picks the arrow by
 * whether that current stage is unlocked. The first row never shows an arrow.
 */
package app.jalrobex.adapter

import android.graphics.Color
import android.view.View
import com.elveria.sheshu.R
import com.elveria.sheshu.databinding.ArgStatgesMessageItemBinding
import com.elveria.sheshu.function.jalrobex.utils.ArgStageUtils
import com.elveria.sheshu.http.module.arg.Stage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class StageAdapter : BaseQuickAdapter<Stage, BaseDataBindingHolder<ArgStatgesMessageItemBinding>>(
    R.layout.arg_statges_message_item){
    override fun convert(holder: BaseDataBindingHolder<ArgStatgesMessageItemBinding>, item: Stage) {
        holder.dataBinding!!.stage = item
        // Both views are reset to visible first because a recycled holder may have had its arrow
        // hidden while it sat at position 0.
        holder.dataBinding!!.vStatesLine.visibility = View.VISIBLE
        holder.dataBinding!!.ivArrow.visibility = View.VISIBLE
        //解锁/锁定
        if (ArgStageUtils.isStageUnlocked(item)) {
            holder.dataBinding!!.tvStageTitle.setTextColor(Color.parseColor("#000000"))
            holder.dataBinding!!.vStatesLine.setBackgroundResource(R.drawable.arg_stages_line_black)
            holder.dataBinding!!.ivArrow.setImageResource(R.drawable.arg_game_stages_arrow_black)
        } else {
            holder.dataBinding!!.tvStageTitle.setTextColor(Color.parseColor("#C6C6C6"))
            holder.dataBinding!!.vStatesLine.setBackgroundResource(R.drawable.arg_stages_line)
            holder.dataBinding!!.ivArrow.setImageResource(R.drawable.arg_game_stage_arrow)
        }
        //当前关卡
        if (ArgStageUtils.isCurrentStage(item, data)) {
            // Runs after the lock styling so it overrides only the arrow; the title and line keep
            // the colors chosen above.
            if (ArgStageUtils.isCurrentStageUnlocked(data)) {
                holder.dataBinding!!.ivArrow.setImageResource(R.drawable.arg_game_stages_arrow_black)
            } else {
                holder.dataBinding!!.ivArrow.setImageResource(R.drawable.arg_game_stage_arrow)
            }
        }
        if (holder.layoutPosition == 0) {
            holder.dataBinding!!.ivArrow.visibility = View.GONE
        }
        holder.dataBinding!!.executePendingBindings()
    }
}
