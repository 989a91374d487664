package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.ItemMsgLikeBindingImpl;
import app.databinding.ItemMsgFansBindingImpl;
import app.databinding.MessageItemBindingImpl;

/** Data bindings of the msg area's screens: one line per layout (genbinding.py --mapper adds them). */
final class MsgMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.item_msg_like, "item_msg_like", ItemMsgLikeBindingImpl::new);
        r.add(R.layout.item_msg_fans, "item_msg_fans", ItemMsgFansBindingImpl::new);
        r.add(R.layout.item_message, "item_message", MessageItemBindingImpl::new);
        // genbinding: entries above
    }
}
