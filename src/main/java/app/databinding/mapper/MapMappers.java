/*
 * Registers the map area's layouts with a BindingRegistry. register passes one entry per layout:
 * the R.layout id, the same layout's resource name as a string, and a constructor reference of the
 * binding class for that layout. In every entry the string repeats the name of the id beside it.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.MapboxMarkerHeadImgBindingImpl;
import app.databinding.MapboxMarkerImgBindingImpl;
import app.databinding.MapboxMarkerHeadImgPosBindingImpl;
import app.databinding.MapMessageListItemBindingImpl;
import app.databinding.ItemMapAddressBindingImpl;
import app.databinding.ItemMapImageBindingImpl;
import app.databinding.MapMemberItemBindingImpl;
import app.databinding.MarkItemBindingImpl;
import app.databinding.MapLocationBindingImpl;
import app.client.core.databinding.MapMsgReplyTitleBindingImpl;
import app.client.core.databinding.MapMsgReplyHeadBindingImpl;
import app.client.core.databinding.ActivityMapMsgReplyBindingImpl;
import app.databinding.CommonPlaceActBindingImpl;

/** Data bindings of the map area's screens: one line per layout (genbinding.py --mapper adds them). */
final class MapMappers implements AreaBindings {
    /**
     * Only constructor references are passed, so no binding object is built here. Each entry gives
     * the registry a way to build one later.
     */
    @Override
    public void register(BindingRegistry r) {
        // The three mapbox_marker layouts each get their own binding class, even though their
        // names share a prefix.
        r.add(R.layout.mapbox_marker_head_img, "mapbox_marker_head_img", MapboxMarkerHeadImgBindingImpl::new);
        r.add(R.layout.mapbox_marker_img, "mapbox_marker_img", MapboxMarkerImgBindingImpl::new);
        r.add(R.layout.mapbox_marker_head_img_pos, "mapbox_marker_head_img_pos", MapboxMarkerHeadImgPosBindingImpl::new);
        // The class name does not follow the layout name: item_map_message_list is bound to
        // MapMessageListItemBindingImpl.
        r.add(R.layout.item_map_message_list, "item_map_message_list", MapMessageListItemBindingImpl::new);
        r.add(R.layout.map_card_address_item, "map_card_address_item", ItemMapAddressBindingImpl::new);
        r.add(R.layout.map_card_address_image_item, "map_card_address_image_item", ItemMapImageBindingImpl::new);
        r.add(R.layout.item_map_member, "item_map_member", MapMemberItemBindingImpl::new);
        r.add(R.layout.item_mark, "item_mark", MarkItemBindingImpl::new);
        // map_act is bound to MapLocationBindingImpl, a name unrelated to the layout's.
        r.add(R.layout.map_act, "map_act", MapLocationBindingImpl::new);
        // This entry and the next two take their binding classes from app.client.core.databinding,
        // not app.databinding.
        r.add(R.layout.map_msg_reply_title, "map_msg_reply_title", MapMsgReplyTitleBindingImpl::new);
        r.add(R.layout.map_msg_reply_head, "map_msg_reply_head", MapMsgReplyHeadBindingImpl::new);
        r.add(R.layout.activity_map_msg_reply, "activity_map_msg_reply", ActivityMapMsgReplyBindingImpl::new);
        r.add(R.layout.common_place_act, "common_place_act", CommonPlaceActBindingImpl::new);
        // genbinding: entries above
    }
}
