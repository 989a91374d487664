/*
 * Reads the RecommendTagVo set as a clicked view's tag and, when its name is non-null, opens that
 * topic's detail page.
 */
package app.home.feed

import android.view.View
import com.elveria.sheshu.http.module.topic.RecommendTagVo

internal class TagClickListener(val holder: TopicItemHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val tag = view.tag
        if (tag is RecommendTagVo) {
            tag.name?.let { holder.binder.topicCardFragment.openTopicDetail(it, tag.topic_id) }
        }
    }
}
