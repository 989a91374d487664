/*
 * Binds the item_im_member layout: owner and remove buttons, head and more images, and four text
 * views. It carries three bindable variables, a MapAddressVo, a MemberInfoItemVo and a boolean
 * founder flag. Factories either inflate that layout or bind an existing view through
 * ViewDataBinding. They pass the default binding component unless the caller gives one. Until
 * assigned, the two object variables read back as null and the flag as false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.map.MapAddressVo;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;

public abstract class ItemImMemberBinding extends ViewDataBinding {
  @NonNull
  public final Button ownerButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView founderText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Backing field for the map address variable, returned unchanged by getMapAddress.
   */
  @Bindable
  public MapAddressVo mMapAddress;

  @Bindable
  public MemberInfoItemVo mMemberInfo;

  /**
   * Primitive, so unlike the two object variables it can't be null. It starts false, and isFounder
   * returns it directly.
   */
  @Bindable
  public boolean mFounder;

  /**
   * tvIsFounder is stored as founderText. The four TextView parameters share a type, as do the two
   * Buttons and the two ImageViews, so argument order is the only thing keeping each view on its
   * field.
   */
  public ItemImMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOwner, Button btRemove, ImageView ivHead, ImageView ivMore, TextView tvComment,
      TextView tvIsFounder, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerButton = btOwner;
    this.removeButton = btRemove;
    this.headImage = ivHead;
    this.moreImage = ivMore;
    this.commentText = tvComment;
    this.founderText = tvIsFounder;
    this.nameText = tvName;
    this.titleText = tvTitle;
  }

  public abstract void setMapAddress(@Nullable MapAddressVo mapAddress);

  @Nullable
  public MapAddressVo getMapAddress() {
    return mMapAddress;
  }

  public abstract void setMemberInfo(@Nullable MemberInfoItemVo memberInfo);

  @Nullable
  public MemberInfoItemVo getMemberInfo() {
    return mMemberInfo;
  }

  /**
   * Takes a primitive boolean, so a caller holding a null Boolean fails on unboxing before this
   * method runs.
   */
  public abstract void setFounder(boolean founder);

  public boolean isFounder() {
    return mFounder;
  }

  @NonNull
  public static ItemImMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then the four-argument overload inflates item_im_member
    // under the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_im_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root view wherever the item belongs.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_im_member, null, false, component);
  }

  public static ItemImMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_im_member view and casts the base result to this type.
    return (ItemImMemberBinding)bind(component, view, com.elveria.sheshu.R.layout.item_im_member);
  }
}
