package app.map.card2

import android.widget.ImageView
import android.widget.TextView
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.hjq.http.listener.OnHttpListener

class LikeCallback(
    private val vo: MapDynamicVo,
    private val likeCountView: TextView,
    private val likeIconView: ImageView
) : OnHttpListener<ArticleLikeResponse> {
    /**
     * like_count must parse as an integer, for example "5" becomes "6". A failure (onFail) leaves the
     * count and icon unchanged.
     */
    override fun onSucceed(result: ArticleLikeResponse) {
        vo.like_count = (Integer.valueOf(vo.like_count) + 1).toString()
        vo.isIs_like = !vo.isIs_like
        likeCountView.text = vo.like_count
        likeIconView.setImageResource(R.drawable.liked_icon)
    }

    override fun onFail(e: Exception) {}
}
