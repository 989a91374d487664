/*
 * Binds each ArgGamesVO in a fixed list to a data-binding page layout: it sets the vo, loads the
 * cover image with rounded corners, and wires clicks to one shared listener. It also decides
 * whether the countdown view runs or shows an end or started label. That choice compares the
 * current time in seconds with the first stage's timestamps, then with the game's own timestamps.
 * onCreateViewHolder attaches the binding, and onBindViewHolder later looks it up with getBinding.
 */
package app.arg.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemArgHomeViewpage2Binding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.Date

class ArgGamesAdapter(
    val context: Context,
    val list: List<ArgGamesVO>
) :
    RecyclerView.Adapter<ArgGamesAdapter.ViewHolder>() {
    /**
     * Read when a click happens, not when the row is bound, so it can be set or replaced after
     * binding and still take effect.
     */
    var clickListener: OnItemClickListener? = null
    var runList: ArrayList<Runnable>? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * 重写 onCreateViewHolder
     * 创建 item_arg_home_viewpage2 布局的 ViewHolder 对象
     * 并返回该 ViewHolder 对象
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_arg_home_viewpage2, parent, false)
        // onBindViewHolder finds the binding with getBinding: bind the new view once here
        DataBindingUtil.bind<ItemArgHomeViewpage2Binding>(view)
        val holder = ViewHolder(view)
        if (runList == null) {
            runList = ArrayList()
        }
        return holder
    }

    /**
     * 重写 onBindViewHolder
     * 绑定数据、加载封面图、设置倒计时或状态以及点击事件
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = list[position]
        // The lambda keeps the position and vo from bind time, so the listener gets those values
        // even if the list shifts later.
        holder.itemView.setOnClickListener { view ->
            clickListener?.let {
                it.onItemClick(view, vo, position)
            }
        }
        val bind = DataBindingUtil.getBinding<ItemArgHomeViewpage2Binding>(holder.itemView)
        bind?.let {
            it.vo = vo

        }
        bind?.let {
            it.coverImage?.let { it1 ->
                Glide.with(context)
                    .load(vo.cover_img_url)
                    .apply(bitmapTransform(RoundedCornersTransformation(90, 1)))
                    .into(it1)
            }
        }
        // 根据第一个阶段的开始/结束时间显示倒计时或结束状态
        val stage = vo.stages?.firstOrNull()
        // With no stages, the countdown stops and the state view is cleared.
        if (stage == null) {
            bind?.let {
                it.countdownView?.stopCountdown()
                it.countdownView?.setText("")
                it.stateView?.text = ""
            }
        }
        stage?.let {
            // Current time in whole seconds. It is compared directly with the begin and end
            // timestamps, so those values are treated as seconds.
            val date = Date().time / 1000
            // Example: with date 1000 and a stage beginning at 1200, the stage has not started, so
            // the countdown runs.
            if (date < stage.begin_timestamp!!) {
                bind?.let {
                    // The countdown view gets the state view and the vo so it can update the label
                    // itself while it ticks.
                    it.countdownView?.setStateView(it.stateView)
                    it.countdownView?.mArgGamesVO = vo
                    it.countdownView?.startCountdown()
                }
            } else if (stage.end_timestamp!! > date && date > stage.begin_timestamp!!) {
                bind?.let {
                    it.countdownView?.setStateView(it.stateView)
                    it.countdownView?.mArgGamesVO = vo
                    it.countdownView?.startCountdown()
                }
            } else {
                // The stage is over, so the game's own times decide the label. Example: stage
                // 100–200, date 250, game begin 50, end 300 gives the state11 text and the black
                // join label.
                if (date > vo.end_timestamp) {
                    bind?.let {
                        it.countdownView?.stopCountdown()
                        it.countdownView?.setText(context.getString(R.string.arg_game_text_over1))
                    }
                    showBlackText(bind!!, context.getString(R.string.arg_game_text_join))
                } else if (date > vo.begin_timestamp) {
                    bind?.let {
                        it.countdownView?.stopCountdown()
                        it.countdownView?.setText(context.getString(R.string.arg_game_text_state11))
                    }
                    showBlackText(bind!!, context.getString(R.string.arg_game_text_join))
                } else {
                    bind?.let {
                        it.countdownView?.setStateView(it.stateView)
                        it.countdownView?.mArgGamesVO = vo
                        it.countdownView?.startCountdown()
                    }
                }
            }
        }

        // The state view, item layout and container all report to the same listener, each passing
        // its own view so the caller can tell which one was tapped.
        bind?.stateView?.setOnClickListener { view ->
            clickListener?.let {
                it.onItemClick(view, vo, position)
            }
        }
        bind?.itemLayout?.setOnClickListener { view ->
            clickListener?.let {
                it.onItemClick(view, vo, position)
            }
        }
        bind?.container?.setOnClickListener { view ->
            clickListener?.let {
                it.onItemClick(view, vo, position)
            }
        }
    }

    /**
     * 重写 getItemCount
     * 返回上面传进来的 List<T> 数据集合的大小
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Sets the state label's text, its gray background and its gray text color; each step is
     * skipped if stateView is null.
     */
    fun showGrayText(bind: ItemArgHomeViewpage2Binding,text:String){
        bind.stateView?.text=text
        bind.stateView?.setBackgroundResource(R.drawable.bg_round_gray_radius4)
        bind.stateView?.setTextColor(ContextCompat.getColor(context,R.color.arg_gray_color2))
    }

    /**
     * Same as showGrayText, but with a black80 background and white text.
     */
    fun showBlackText(bind: ItemArgHomeViewpage2Binding,text:String){
        bind.stateView?.text=text
        bind.stateView?.setBackgroundResource(R.drawable.bg_round_black80_radius4)
        bind.stateView?.setTextColor(ContextCompat.getColor(context,com.hjq.base.R.color.white))
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, vo: ArgGamesVO, position: Int)
    }
}
