package app.databinding.mapper;

import com.elveria.sheshu.R;

/** Data bindings of the arg area's screens: one line per layout (genbinding.py --mapper adds them). */
final class ArgMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // genbinding: entries above
    }
}
