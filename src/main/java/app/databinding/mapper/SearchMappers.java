/*
 * Registers the search area's layouts with a BindingRegistry. Each entry passes the R.layout id,
 * its name string and a constructor reference of the binding class.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.SearchBindingImpl;
import app.databinding.SearchDetailActBindingImpl;
import app.databinding.SearchMapItemBindingImpl;
import app.databinding.CommunityJoinItemBindingImpl;
import app.databinding.CommunityDetailBindingImpl;

/** Data bindings of the search area's screens: one line per layout (genbinding.py --mapper adds them). */
final class SearchMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // search_common_recycleview is bound to the plainly named SearchBindingImpl.
        r.add(R.layout.search_common_recycleview, "search_common_recycleview", SearchBindingImpl::new);
        r.add(R.layout.search_detail_act, "search_detail_act", SearchDetailActBindingImpl::new);
        r.add(R.layout.search_map_item, "search_map_item", SearchMapItemBindingImpl::new);
        r.add(R.layout.community_join_item, "community_join_item", CommunityJoinItemBindingImpl::new);
        // community_detail_act is bound to CommunityDetailBindingImpl.
        r.add(R.layout.community_detail_act, "community_detail_act", CommunityDetailBindingImpl::new);
        // genbinding: entries above
    }
}
