package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.ItemImDiscussionUsersBindingImpl;
import app.databinding.ItemImPublicUsersBindingImpl;
import app.databinding.ItemImUsersBindingImpl;

/** Data bindings of the im area's screens: one line per layout (genbinding.py --mapper adds them). */
final class ImMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.item_im_discussion_users, "item_im_discussion_users", ItemImDiscussionUsersBindingImpl::new);
        r.add(R.layout.item_im_public_users, "item_im_public_users", ItemImPublicUsersBindingImpl::new);
        r.add(R.layout.item_im_users, "item_im_users", ItemImUsersBindingImpl::new);
        // genbinding: entries above
    }
}
