package app.databinding.mapper;

import com.elveria.sheshu.R;

/** Data bindings of the login area's screens: one line per layout (genbinding.py --mapper adds them). */
final class LoginMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // genbinding: entries above
    }
}
