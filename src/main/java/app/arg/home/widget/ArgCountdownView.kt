package app.arg.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ArgGamesVO

/**
 * The countdown of a game card (ArgGamesAdapter): once a second it shows the time left until the
 * game's first stage begins, then until it ends, and writes the game's state into the state view
 * it was given. It stops by itself when the stage is over (showing "已结束"), when
 * [stopCountdown] is called and when it leaves the window. Times are epoch seconds, like the
 * stage's; without stages the game's own begin and end are used.
 */
class ArgCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var mArgGamesVO: ArgGamesVO? = null

    private var stateView: TextView? = null

    private val ticker = object : Runnable {
        override fun run() {
            if (update()) postDelayed(this, 1000L)
        }
    }

    fun setStateView(view: TextView?) {
        stateView = view
    }

    fun startCountdown() {
        removeCallbacks(ticker)
        if (update()) postDelayed(ticker, 1000L)
    }

    fun stopCountdown() {
        removeCallbacks(ticker)
    }

    override fun onDetachedFromWindow() {
        stopCountdown()
        super.onDetachedFromWindow()
    }

    /** Shows the time left; false once there is nothing left to count. */
    private fun update(): Boolean {
        val vo = mArgGamesVO ?: return false
        val now = System.currentTimeMillis() / 1000
        val stage = vo.stages?.firstOrNull()
        val begin = stage?.begin_timestamp ?: vo.begin_timestamp
        val end = stage?.end_timestamp ?: vo.end_timestamp
        return when {
            now < begin -> {
                text = context.getString(R.string.arg_countdown_to_begin, format(begin - now))
                stateView?.setText(R.string.arg_game_state_coming)
                true
            }
            now < end -> {
                text = context.getString(R.string.arg_countdown_to_end, format(end - now))
                stateView?.setText(R.string.arg_game_text_state11)
                true
            }
            else -> {
                setText(R.string.arg_game_text_over1)
                stateView?.setText(R.string.arg_game_text_over1)
                false
            }
        }
    }

    /** "2天03:04:05", or "03:04:05" under a day. */
    private fun format(seconds: Long): String {
        val days = seconds / 86400
        val clock = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
        return if (days > 0) context.getString(R.string.arg_countdown_days, days, clock) else clock
    }
}
