/*
 * Registers the share area's layouts with a BindingRegistry. Each entry passes the R.layout id,
 * the layout's name string and a constructor reference of its binding class. The first five
 * classes come from app.mobile.client.databinding, the last two from app.databinding.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.mobile.client.databinding.ShareImgActBindingImpl;
import app.mobile.client.databinding.LayoutShareMapDialogBindingImpl;
import app.mobile.client.databinding.LayoutShareInvitationDialogBindingImpl;
import app.mobile.client.databinding.LayoutShareAddressDialogBindingImpl;
import app.mobile.client.databinding.LayoutSharePersonalDialogBindingImpl;
import app.databinding.SeeingItemBindingImpl;
import app.databinding.SharelifeItemBindingImpl;

/** Data bindings of the share area's screens: one line per layout (genbinding.py --mapper adds them). */
final class ShareMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // share_img_act and the four layout_share dialog layouts below use the
        // app.mobile.client.databinding classes.
        r.add(R.layout.share_img_act, "share_img_act", ShareImgActBindingImpl::new);
        r.add(R.layout.layout_share_map_dialog, "layout_share_map_dialog", LayoutShareMapDialogBindingImpl::new);
        r.add(R.layout.layout_share_invitation_dialog, "layout_share_invitation_dialog", LayoutShareInvitationDialogBindingImpl::new);
        r.add(R.layout.layout_share_address_dialog, "layout_share_address_dialog", LayoutShareAddressDialogBindingImpl::new);
        r.add(R.layout.layout_share_personal_dialog, "layout_share_personal_dialog", LayoutSharePersonalDialogBindingImpl::new);
        // The widget_ prefix of this layout and the next is not part of their binding class names.
        r.add(R.layout.widget_seeing_item, "widget_seeing_item", SeeingItemBindingImpl::new);
        r.add(R.layout.widget_sharelife_item, "widget_sharelife_item", SharelifeItemBindingImpl::new);
        // genbinding: entries above
    }
}
