/*
 * Holds typed references to the invitation card's five views and the group it shows, plus static
 * factories that inflate layout_share_invitation_dialog or attach to a view already inflated from
 * it. The factories without a component pass DataBindingUtil's default one and end in
 * inflateInternal or bind with this layout id. Each path yields a binding whose subclass fills the
 * text views after setMap or invalidateAll requests a rebind.
 */
package app.mobile.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;

/**
 * The card inviting a friend into a group: who invites, the group's title, up to three member
 * avatars and the QR code of the invitation link.
 */
public abstract class LayoutShareInvitationDialogBinding extends ViewDataBinding {
  /** The card. */
  @NonNull
  public final LinearLayout bgLayout;

  /**
   * Filled with the share_invite_from string around the author's username, or around an empty name
   * when the group, its author or the username is null.
   */
  @NonNull
  public final TextView inviterText;

  @NonNull
  public final TextView titleText;

  /**
   * executeBindings never writes this view or qrCode, so they keep what the layout gives them
   * until a caller sets them directly.
   */
  @NonNull
  public final DiscussionAvatarView avatarView;

  @NonNull
  public final ImageView qrCode;

  /**
   * Write it only through setMap, which also marks it dirty; assigning the field alone schedules
   * no rebind.
   */
  @Bindable
  protected MapMyListVo mMap;

  /**
   * Receives the views in the order the subclass casts them from its bindings array; a
   * _localFieldCount of zero means no field of the bound object is observed.
   */
  protected LayoutShareInvitationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, TextView tvInviter, TextView tvTitle, DiscussionAvatarView avatarView, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = llBg;
    this.inviterText = tvInviter;
    this.titleText = tvTitle;
    this.avatarView = avatarView;
    this.qrCode = ivQrCode;
  }

  /**
   * Stores the group and schedules a rebind; null clears the title and leaves the inviter line
   * with an empty name.
   */
  public abstract void setMap(@Nullable MapMyListVo map);

  @Nullable
  public MapMyListVo getMap() {
    return mMap;
  }

  @NonNull
  public static LayoutShareInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the card is also added
   * to root.
   */
  @NonNull
  @Deprecated
  public static LayoutShareInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareInvitationDialogBinding>inflateInternal(inflater, R.layout.layout_share_invitation_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShareInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<LayoutShareInvitationDialogBinding>inflateInternal(inflater, R.layout.layout_share_invitation_dialog, null, false, component);
  }

  public static LayoutShareInvitationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareInvitationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_share_invitation_dialog, because the result is cast to this
    // type.
    return (LayoutShareInvitationDialogBinding)bind(component, view, R.layout.layout_share_invitation_dialog);
  }
}
