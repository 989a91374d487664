/*
 * Undoes a like on a map dynamic once the cancel request succeeds. It decrements the stored count,
 * flips the like flag, and then refreshes the count text and icon. A failure changes nothing.
 */
package app.map.card2

import android.widget.ImageView
import android.widget.TextView
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.hjq.http.listener.OnHttpListener

class CancelLikeCallback(
    private val vo: MapDynamicVo,
    private val likeCountView: TextView,
    private val likeIconView: ImageView
) : OnHttpListener<ArticleLikeResponse> {
    override fun onSucceed(result: ArticleLikeResponse) {
        // like_count must parse as an integer, so "5" becomes "4".
        vo.like_count = (Integer.valueOf(vo.like_count) - 1).toString()
        vo.isIs_like = !vo.isIs_like
        likeCountView.text = vo.like_count
        likeIconView.setImageResource(R.drawable.like_icon)
    }

    override fun onFail(e: Exception) {}
}
