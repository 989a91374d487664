/*
 * Registers the left area's layouts, from the map home toolbar to the map screen, with the
 * BindingRegistry. This lets AppDataBinderMapper build their bindings by layout id and find ids by
 * root-tag name.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.MapHomeToolbarLayoutBindingImpl;
import app.databinding.ItemMapHomeViewpageBindingImpl;
import app.databinding.JalroBexGroupItemBindingImpl;
import app.databinding.CommonArticleViewBinding2Impl;
import app.databinding.MapTopicBinding;
import app.databinding.FragmentMapBindingImpl;

/** Data bindings of the left area's screens: one line per layout (genbinding.py --mapper adds them). */
final class LeftMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.map_home_toolbar_layout, "map_home_toolbar_layout", MapHomeToolbarLayoutBindingImpl::new);
        r.add(R.layout.item_map_home_viewpage, "item_map_home_viewpage", ItemMapHomeViewpageBindingImpl::new);
        r.add(R.layout.item_arg_game_group, "item_arg_game_group", JalroBexGroupItemBindingImpl::new);
        r.add(R.layout.common_article_view_v2, "common_article_view_v2", CommonArticleViewBinding2Impl::new);
        r.add(R.layout.map_topic, "map_topic", MapTopicBinding::new);
        // Entry names must stay unique across all areas; BindingRegistry throws
        // IllegalStateException on a second claim of mapbox_act or its id.
        r.add(R.layout.mapbox_act, "mapbox_act", FragmentMapBindingImpl::new);
        // genbinding: entries above
    }
}
