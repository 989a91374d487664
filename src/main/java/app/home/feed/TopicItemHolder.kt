/*
 * Binds one carousel page of the topic strip. initView runs once per holder: it finds the views,
 * gives the inner post list its own TopicArticlesAdapter and attaches the click listeners. onBind
 * then fills the same views for whichever topic the page shows. The listeners learn which topic
 * was tapped from the view tags set in onBind, so those tags must be set before any tap.
 */
package app.home.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.topic.RecommendTagVo
import com.holderlist.ItemHolder

/**
 * One carousel page: a recommended topic (picture, name, counts) and its latest posts. A tap on
 * the topic opens the topic page (TagClickListener), a tap on a post opens that post
 * (ArticleItemClickListener).
 */
internal class TopicItemHolder(val binder: TopicBinder, itemView: View) : ItemHolder<RecommendTagVo>(itemView) {

    private lateinit var imageView: ImageView
    private lateinit var nameView: TextView
    private lateinit var countView: TextView
    /**
     * One adapter per page holder; each onBind swaps its list for the current topic's posts.
     */
    private val articleAdapter = TopicArticlesAdapter()

    override fun initView(itemView: View) {
        imageView = itemView.findViewById<ImageView>(R.id.topic_card_image)!!
        nameView = itemView.findViewById<TextView>(R.id.topic_card_name)!!
        countView = itemView.findViewById<TextView>(R.id.topic_card_count)!!
        val articles = itemView.findViewById<RecyclerView>(R.id.topic_card_articles)!!
        articles.layoutManager = LinearLayoutManager(itemView.context)
        articles.adapter = articleAdapter
        articleAdapter.setOnItemClickListener(ArticleItemClickListener(this))
        // One listener shared by the name and the picture, so either one opens the same topic.
        val onTopicClick = TagClickListener(this)
        nameView.setOnClickListener(onTopicClick)
        imageView.setOnClickListener(onTopicClick)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, data: RecommendTagVo, position: Int) {
        val context = itemView.context
        // The tags carry the current topic to the shared TagClickListener and are replaced each
        // time the holder is rebound.
        nameView.tag = data
        imageView.tag = data
        nameView.text = context.getString(R.string.topic_name_format, data.name)
        countView.text = context.getString(R.string.topic_count_format, data.article_count, data.follow_count)
        Glide.with(context).load(data.img_url).into(imageView)
        // A null post list clears the adapter, so a topic with no article info shows no posts
        // rather than the last topic's posts.
        articleAdapter.setList(data.article_info?.data)
    }

    /** The posts of one topic, one line each (title, else the text). */
    private class TopicArticlesAdapter :
        BaseQuickAdapter<ArticleNewVO, BaseViewHolder>(R.layout.topic_card_article_item) {
        override fun convert(holder: BaseViewHolder, item: ArticleNewVO) {
            val title = item.title
            // An empty title counts as missing: a post with title "" and content "Hi" shows "Hi".
            holder.setText(R.id.topic_card_article_text, if (title.isNullOrEmpty()) item.content else title)
        }
    }
}
