/*
 * Holds the views of the place share card and its one bound variable, the MapAddressVo address; a
 * subclass fills the texts from it. Every inflate and bind factory ends in the data-binding
 * library's inflateInternal or bind with layout_share_address_dialog. The shorter factories pass
 * the default binding component. In the subclass shown, only the place and address texts come from
 * the variable; nameText and qrCode are left to the screen showing the card.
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
import com.elveria.sheshu.http.module.map.MapAddressVo;

/**
 * The share card of a place: the group it belongs to (nameText), the place's name and address and
 * the QR code of the place's share link.
 */
public abstract class LayoutShareAddressDialogBinding extends ViewDataBinding {
  /** The card. */
  @NonNull
  public final LinearLayout bgLayout;

  /** The group's name, set by the page. */
  @NonNull
  public final TextView nameText;

  /**
   * The place's name, taken from the address's place_info.
   */
  @NonNull
  public final TextView placeText;

  /**
   * The place's full address name, taken from place_info.
   */
  @NonNull
  public final TextView addressText;

  /**
   * The binding never draws into this view; the caller fills it.
   */
  @NonNull
  public final ImageView qrCode;

  /**
   * Written by the subclass's setAddress and read by getAddress and by executeBindings.
   */
  @Bindable
  protected MapAddressVo mAddress;

  /**
   * The subclass passes views it has already looked up; the card layout is the root view itself.
   */
  protected LayoutShareAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, TextView tvName, TextView tvPlace, TextView tvAddress, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = llBg;
    this.nameText = tvName;
    this.placeText = tvPlace;
    this.addressText = tvAddress;
    this.qrCode = ivQrCode;
  }

  /**
   * Implementations store the value and request a rebind, so the texts change when the bindings
   * next run, not at once.
   */
  public abstract void setAddress(@Nullable MapAddressVo address);

  @Nullable
  public MapAddressVo getAddress() {
    return mAddress;
  }

  @NonNull
  public static LayoutShareAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareAddressDialogBinding>inflateInternal(inflater, R.layout.layout_share_address_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShareAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShareAddressDialogBinding>inflateInternal(inflater, R.layout.layout_share_address_dialog, null, false, component);
  }

  public static LayoutShareAddressDialogBinding bind(@NonNull View view) {
    // Returns the binding the library makes for this view with the default component, cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareAddressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareAddressDialogBinding)bind(component, view, R.layout.layout_share_address_dialog);
  }
}
