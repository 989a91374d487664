package app.home.feed

import android.view.View
import com.elveria.sheshu.http.module.ArticleNewVO
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import app.widget.event.WidgetEventFactory

internal class ArticleItemClickListener(val holder: TopicItemHolder) : OnItemClickListener {
    /**
     * Opens the detail page of the clicked article.
     * @param view     The view that was clicked
     * @param position The position of the item in the adapter
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null adapter gives a null item, which fails the type check below and is ignored.
        val item = adapter?.getItem(position)
        if (item is ArticleNewVO) {
            // Item code 1 opens the article page, which is keyed by "articleid".
            WidgetEventFactory.Builder(holder.binder.topicCardFragment.context)
                .withItemCodeNumber(1)
                .putBundleValue("articleid", item.article_id)
                .open()
        }
    }

}
