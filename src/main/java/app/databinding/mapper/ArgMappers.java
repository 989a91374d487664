/*
 * Registers the arg area's layouts with the shared BindingRegistry. Each entry pairs an R.layout
 * id and its resource name with the constructor of its binding class. AppDataBinderMapper calls
 * register once while it is being constructed. Afterwards getDataBinder finds the factory by id,
 * and getLayoutId finds the id by name.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.AddressItemBindingImpl;
import app.databinding.ArgImAddMemberBindingImpl;
import app.databinding.ArgOnlineMessageItemBindingImpl;
import com.elveria.sheshu.databinding.ArgStatgesMessageItemBindingImpl;
import app.databinding.DiscussionSettingBindingImpl;
import app.databinding.FragmentImGroupNotityBindingImpl;
import app.databinding.IdentityDialogBindingImpl;
import app.databinding.JalroBexVerifyTitlebarBindingImpl;
import app.databinding.JalroBexVerifyTrackBindingImpl;
import app.databinding.MessageFragmentBindingImpl;

/** Data bindings of the arg area's screens: one line per layout (genbinding.py --mapper adds them). */
final class ArgMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // Each add goes through BindingRegistry.claim. Registering a name or layout id a second
        // time, here or in another area, throws IllegalStateException when the mapper is built.
        r.add(R.layout.address_item, "address_item", AddressItemBindingImpl::new);
        r.add(R.layout.arg_im_add_member_activity, "arg_im_add_member_activity", ArgImAddMemberBindingImpl::new);
        r.add(R.layout.arg_online_message_item, "arg_online_message_item", ArgOnlineMessageItemBindingImpl::new);
        r.add(R.layout.arg_statges_message_item, "arg_statges_message_item", ArgStatgesMessageItemBindingImpl::new);
        r.add(R.layout.fragment_im_discussion_setting, "fragment_im_discussion_setting", DiscussionSettingBindingImpl::new);
        r.add(R.layout.fragment_im_group_notity, "fragment_im_group_notity", FragmentImGroupNotityBindingImpl::new);
        r.add(R.layout.arg_game_identity_dialog, "arg_game_identity_dialog", IdentityDialogBindingImpl::new);
        r.add(R.layout.jalrobex_verify_titlebar, "jalrobex_verify_titlebar", JalroBexVerifyTitlebarBindingImpl::new);
        // The name string must match the resource name exactly. getLayoutId strips a root tag such
        // as layout/jalrobex_verfiytrack_act_0 down to that text before the lookup.
        r.add(R.layout.jalrobex_verfiytrack_act, "jalrobex_verfiytrack_act", JalroBexVerifyTrackBindingImpl::new);
        r.add(R.layout.arg_message_fragment, "arg_message_fragment", MessageFragmentBindingImpl::new);
        // genbinding: entries above
    }
}
