package app.home.feed

import android.view.View
import com.elveria.sheshu.R
import com.holderlist.HolderCreator
import com.holderlist.ItemHolder

/**
 * Makes the carousel pages of the hot-topic head: one TopicItemHolder per recommended topic. The
 * holders reach the fragment through topicCardFragment to open a topic or an article.
 */
internal class TopicBinder(val topicCardFragment: TopicCardFragment) : HolderCreator {

    override fun createHolder(itemView: View): ItemHolder<*> = TopicItemHolder(this, itemView)

    override fun getLayoutId(): Int = R.layout.topic_card_banner_item
}
