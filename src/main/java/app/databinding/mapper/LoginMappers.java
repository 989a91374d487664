package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.client.core.databinding.ImproveInformationActBindingImpl;
import app.main.core.databinding.BindPhoneActivityBindingImpl;

/** Data bindings of the login area's screens: one line per layout (genbinding.py --mapper adds them). */
final class LoginMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.improve_information_act, "improve_information_act", ImproveInformationActBindingImpl::new);
        r.add(R.layout.bindphone_activity, "bindphone_activity", BindPhoneActivityBindingImpl::new);
        // genbinding: entries above
    }
}
