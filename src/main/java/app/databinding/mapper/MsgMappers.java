/*
 * Registers the msg area's layouts with a BindingRegistry. Each entry passes the R.layout id, that
 * layout's name as a string, and a constructor reference of its binding class.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.ItemMsgLikeBindingImpl;
import app.databinding.ItemMsgFansBindingImpl;
import app.databinding.MessageItemBindingImpl;
import app.databinding.ItemMsgArticleBindingImpl;
import app.databinding.ItemMapAssistantBindingImpl;
import app.databinding.ItemMsgActivityBindingImpl;

/** Data bindings of the msg area's screens: one line per layout (genbinding.py --mapper adds them). */
final class MsgMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.item_msg_like, "item_msg_like", ItemMsgLikeBindingImpl::new);
        r.add(R.layout.item_msg_fans, "item_msg_fans", ItemMsgFansBindingImpl::new);
        // item_message is bound to MessageItemBindingImpl, with the word order reversed.
        r.add(R.layout.item_message, "item_message", MessageItemBindingImpl::new);
        r.add(R.layout.item_msg_article, "item_msg_article", ItemMsgArticleBindingImpl::new);
        // A map-named layout, item_map_assistant, is registered here under the msg area.
        r.add(R.layout.item_map_assistant, "item_map_assistant", ItemMapAssistantBindingImpl::new);
        r.add(R.layout.item_msg_activity, "item_msg_activity", ItemMsgActivityBindingImpl::new);
        // genbinding: entries above
    }
}
