package app.databinding.mapper;

import com.elveria.sheshu.R;

/** Data bindings of the bindings under app/databinding (the checked-in ones and their bases): one line per layout (genbinding.py --mapper adds them). */
final class BindMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // genbinding: entries above
    }
}
