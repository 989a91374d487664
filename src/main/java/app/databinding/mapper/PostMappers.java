/*
 * Registers the post area's layouts with a BindingRegistry, one entry per layout. Each entry
 * passes the R.layout id, the matching name string and a constructor reference of the binding
 * class.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.PostArticleActBindingImpl;
import app.databinding.SelectMapActBindingImpl;
import app.databinding.SelectTopicBindingImpl;
import app.databinding.SearchItemBindingImpl;
import app.databinding.SelectMapHeadBindingImpl;
import app.databinding.SelectMapItemBindingImpl;
import app.databinding.SelectTopicItemBindingImpl;
import app.databinding.TopicItemBindingImpl;
import app.databinding.SelectTopicNewTagsItemBindingImpl;

/** Data bindings of the post area's screens: one line per layout (genbinding.py --mapper adds them). */
final class PostMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.post_article_act, "post_article_act", PostArticleActBindingImpl::new);
        r.add(R.layout.select_map_act, "select_map_act", SelectMapActBindingImpl::new);
        // select_topic_act is bound to SelectTopicBindingImpl, which drops the Act part of the
        // name.
        r.add(R.layout.select_topic_act, "select_topic_act", SelectTopicBindingImpl::new);
        r.add(R.layout.search_item, "search_item", SearchItemBindingImpl::new);
        // The layout name iten_select_map_head is used as it stands in both the id and the string.
        // Its binding class is SelectMapHeadBindingImpl.
        r.add(R.layout.iten_select_map_head, "iten_select_map_head", SelectMapHeadBindingImpl::new);
        r.add(R.layout.select_map_item, "select_map_item", SelectMapItemBindingImpl::new);
        r.add(R.layout.select_topic_item, "select_topic_item", SelectTopicItemBindingImpl::new);
        r.add(R.layout.topic_item, "topic_item", TopicItemBindingImpl::new);
        r.add(R.layout.select_topic_new_tags_item, "select_topic_new_tags_item", SelectTopicNewTagsItemBindingImpl::new);
        // genbinding: entries above
    }
}
