package app.databinding.mapper;

import com.elveria.sheshu.R;

/** Data bindings of the feed area's screens: one line per layout (genbinding.py --mapper adds them). */
final class FeedMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // genbinding: entries above
    }
}
