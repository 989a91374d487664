package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.HomeTbFragmentBindingImpl;

/** Data bindings of the home area's screens: one line per layout (genbinding.py --mapper adds them). */
final class HomeMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.home_tb_fragment, "home_tb_fragment", HomeTbFragmentBindingImpl::new);
        // genbinding: entries above
    }
}
