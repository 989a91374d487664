/*
 * Holds typed references to the group share card's six views and the group it shows, plus static
 * factories that inflate layout_share_map_dialog or attach to a view inflated from it. The
 * overloads without a component use DataBindingUtil's default one and end in inflateInternal or
 * bind with this layout id. The resulting binding fills the cover, title and introduction whenever
 * setMap or invalidateAll requests a rebind.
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
 * The share card of a group: its cover, title and introduction, up to three member avatars and the
 * QR code of the group's share link.
 */
public abstract class LayoutShareMapDialogBinding extends ViewDataBinding {
  /** The card. */
  @NonNull
  public final LinearLayout bgLayout;

  /**
   * Loaded through ImageBindingAdapters.loadImage with the URL of the group's img_info, or with
   * null when the group or its img_info is null.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * Shows getIntroduction of the bound group, or is cleared when no group is bound.
   */
  @NonNull
  public final TextView introText;

  /**
   * executeBindings never writes this view or qrCode, so a caller must set their content directly.
   */
  @NonNull
  public final DiscussionAvatarView avatarView;

  @NonNull
  public final ImageView qrCode;

  /**
   * Write it only through setMap, which marks it dirty; setting the field alone schedules no
   * rebind.
   */
  @Bindable
  protected MapMyListVo mMap;

  /**
   * Views arrive in the subclass's slot order 2 to 6, with the root as bgLayout; zero local fields
   * means nothing on the group is observed.
   */
  protected LayoutShareMapDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, ImageView ivCover, TextView tvTitle, TextView tvIntro, DiscussionAvatarView avatarView, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = llBg;
    this.coverImage = ivCover;
    this.titleText = tvTitle;
    this.introText = tvIntro;
    this.avatarView = avatarView;
    this.qrCode = ivQrCode;
  }

  /**
   * Stores the group and schedules a rebind; null clears title and introduction and passes a null
   * URL for the cover.
   */
  public abstract void setMap(@Nullable MapMyListVo map);

  @Nullable
  public MapMyListVo getMap() {
    return mMap;
  }

  @NonNull
  public static LayoutShareMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root; false uses root only for layout params.
    return ViewDataBinding.<LayoutShareMapDialogBinding>inflateInternal(inflater, R.layout.layout_share_map_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShareMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<LayoutShareMapDialogBinding>inflateInternal(inflater, R.layout.layout_share_map_dialog, null, false, component);
  }

  public static LayoutShareMapDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareMapDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_share_map_dialog, because the result is cast to this type.
    return (LayoutShareMapDialogBinding)bind(component, view, R.layout.layout_share_map_dialog);
  }
}
