package app.databinding.mapper;

import com.elveria.sheshu.R;

/** Data bindings of the search area's screens: one line per layout (genbinding.py --mapper adds them). */
final class SearchMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // genbinding: entries above
    }
}
